// Stand-in for the JPush SDK's alias/tag result callback (the real SDK can't be had here).
package cn.jpush.android.api;

import java.util.Set;

/**
 * 别名/标签设置结果回调，code 为 0 表示成功
 */
public interface TagAliasCallback {

	void gotResult(int code, String alias, Set<String> tags);

}
