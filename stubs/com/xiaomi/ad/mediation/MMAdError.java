// Stand-in for Xiaomi's MiMo mediation SDK (an ad service, not rebuilt): only the members called here.
package com.xiaomi.ad.mediation;

public class MMAdError {

    private final String message;

    public MMAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MMAdError{" + message + "}";
    }
}
