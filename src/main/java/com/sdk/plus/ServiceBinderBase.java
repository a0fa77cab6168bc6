package com.sdk.plus;

import android.os.Binder;

/** The binder EnhService hands to whoever binds it. */
public class ServiceBinderBase extends Binder {
}
