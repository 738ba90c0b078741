/*
 * Wraps a reply in a status code defaulting to 0, an error message defaulting to empty, an Integer
 * counts array, a Body payload and a timestamp string.
 */
package com.cytalia.myo2o.entity.order.details;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 请求响应根类：状态号、状态信息与数据
 */

public class Response {


    private Integer status = 0;  //状态码

    private String errmsg = "";    //错误内容

    private Integer[] counts;

    private Body body; //返回数据

    private String time_stamp =""; //时间戳，为空时取当前时间


    public Response() {}

    public Integer getStatus() {
        return status;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Body getBody() {
        return body;
    }

    public Integer[] getCounts() {
        return counts;
    }

    /**
     * While the stamp is "", the first read stores the current time as yyyy-MM-dd HH:mm:ss in the
     * JVM default zone, so later reads repeat it; a null set earlier is returned as null.
     */
    public String getTime_stamp() {
        if("".equals(time_stamp)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time_stamp = sdf.format(new Date());
        }
        return time_stamp;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setCounts(Integer[] counts) {
        this.counts = counts;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
