// Stand-in for the outside framework's InvokeApp (not available): a plain Application.
package com.android.boot.faker;

import android.app.Application;

public class InvokeApp extends Application {
}
