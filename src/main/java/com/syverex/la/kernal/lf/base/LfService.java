/*
 * Empty Service base for the app's services to extend.
 */
package com.syverex.la.kernal.lf.base;

import android.app.Service;

public abstract class LfService extends Service {
}
