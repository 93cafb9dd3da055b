package com.dradetix.android.entity;

/**
 * 团队item实体类
 */
public class TeamItemBean{
}
