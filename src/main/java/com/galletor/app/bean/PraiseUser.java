package com.galletor.app.bean;

/**
 * 详情页里的点赞用户头像，字段与 SignUser 相同
 */
public class PraiseUser extends SignUser {
}
