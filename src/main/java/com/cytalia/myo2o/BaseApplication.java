/*
 * Sets up the map SDK, JPush with the app icon on the status bar, and one shared image loader when
 * the process starts. It also keeps a list of activities that closeAllActivity finishes together.
 * The loader is a static field that onCreate configures once, and initImageLoader hands back that
 * same loader.
 */
package com.cytalia.myo2o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class BaseApplication extends Application {

	public static final boolean DEBUG = true;
	private static BaseApplication baseApplication;

	/**
	 * Returns the static instance, creating one on the first call while the field is still null.
	 */
	public static BaseApplication getInstance() {
		if (null == baseApplication) {
			baseApplication = new BaseApplication();
		}
		return baseApplication;
	}

	private ArrayList<Activity> list = new ArrayList<Activity>();

	public static final String TOKEN = "token";

	public static ImageLoader mImageLoader = ImageLoader.getInstance();

	/**
	 * Clears the shared loader's in-memory cache and returns that same loader.
	 */
	public static ImageLoader initImageLoader(Context context) {

		mImageLoader.clearMemoryCache();

		
		return mImageLoader;
	}

	/**
	 * 添加到退出程序列表中
	 */
	public void addActivity(Activity a) {
		list.add(a);
	}
	/**
	 * 退出应用调用
	 *
	 */

	public void closeAllActivity() {
		// Finishes each registered activity in the order it was added.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).finish();
			}
		}
	}



	@Override
	public void onCreate() {
		// The map SDK and push service are set up before super.onCreate, and push debug mode
		// follows the DEBUG flag.
		SDKInitializer.initialize(this);
		JPushInterface.setDebugMode(DEBUG);
		JPushInterface.init(this);
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.drawable.icon;
		JPushInterface.setDefaultPushNotificationBuilder(builder);
		// Any exception while configuring the loader is printed and swallowed, so startup goes on
		// even if the loader was not initialized.
		try {
			super.onCreate();

			// 配置并初始化ImageLoader
			ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
					this.getApplicationContext()).denyCacheImageMultipleSizesInMemory()
					.memoryCacheExtraOptions(768, 1280)
					.memoryCache(new UsingFreqLimitedMemoryCache(5 * 1024 * 1024)).memoryCacheSize(5 * 1024 * 1024)
					.discCacheSize(50 * 1024 * 1024).discCacheFileNameGenerator(new Md5FileNameGenerator())
					.threadPoolSize(5).threadPriority(Thread.NORM_PRIORITY - 1)
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.build();

			// Caches decoded images up to 768x1280 in memory, keeps one size per image, and uses a
			// 5 MB frequency-limited memory cache. On disk it keeps 50 MB with MD5 file names, and
			// it loads with 5 threads at one below normal priority, newest requests first.
			mImageLoader.init(imageLoaderConfiguration);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
