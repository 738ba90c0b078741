package com.cytalia.myo2o.activity.mine;

import com.cytalia.myo2o.util.ActivityUtil;

class OrderCommentActivity$ShowToast$1
    implements Runnable
{
    final OrderCommentActivity$ShowToast showToast;
	private final String str;

    OrderCommentActivity$ShowToast$1(OrderCommentActivity$ShowToast showToast, String str)
    {
        this.showToast = showToast;
        this.str = str;
    }

    public void run()
    {
        if("exit".equals(str)){
			showToast.activity.finish();
		}
        else if("true".equals(str))
        {
            ActivityUtil.showToast(OrderCommentActivity.context, "评论成功");
            showToast.activity.setResult(1000);
            showToast.activity.finish();

        }
        else
        {
            ActivityUtil.showToast(OrderCommentActivity.context, "评论失败");
        }
    }


}
