// Stand-in for the Umeng update component under the obfuscated name the app imports
// (com.umeng.update.c); nothing of it is decoded. It checks for no updates and does nothing.
package com.umeng.update;

import android.content.Context;

public class c {

	public static void b(boolean flag) {
	}

	public static void a(Context context) {
	}

}
