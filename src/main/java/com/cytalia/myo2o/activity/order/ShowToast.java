/*
 * Bridge object exposed to the tracking page's JavaScript. Its show method does not display a
 * toast; it returns its argument unchanged.
 */
package com.cytalia.myo2o.activity.order;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

 class ShowToast  {

       final ExpressWebActivity activity;
		 ShowToast(ExpressWebActivity activity) {
			super();
			this.activity = activity;
		}

		@JavascriptInterface
        public String show(final String toast) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                
                @Override
                public void run() {
                    // WebView calls this method on a background thread, so finishing the activity
                    // is posted to the main looper and happens only when the page passes exactly
                    // "exit".
                    if("exit".equals(toast)){
                    	activity.finish();
                    }
                }
            });
            return toast;
        }
    }
