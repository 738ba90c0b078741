/*
 * Carries a blacklist change: an action code and the id of the user it applies to, both kept as
 * strings.
 */
package com.cytalia.myo2o.api.params;

/**
 *  添加删除黑名单
 *  请求参数
 */
public class ForbiddenFriendParams  extends BaseHttpParam{
    /**
     * toDo : 1
     * userId : 10
     */

    private String todo;
    private String userId;

    public String getTodo() {
        return todo;
    }

    public String getUserId() {
        return userId;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
