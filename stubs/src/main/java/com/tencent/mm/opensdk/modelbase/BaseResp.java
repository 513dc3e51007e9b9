/* Stand-in for the WeChat Open SDK's BaseResp (com.tencent.mm.opensdk.modelbase): errCode 0 ok, -2 cancelled. */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
