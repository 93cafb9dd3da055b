/*
 * Plain data holder with only public fields and no logic. Most values, counts included, are
 * Strings, so callers must parse them before doing arithmetic.
 */
package com.dradetix.android.entity.account;

public class OtcTeamInfoBean {

	public String next_level;
	public String vip_grade_info;
	public String name;
	public String certification_info;
	public String avatar;
	public String agree;
	public String team_count;
	public String team_direct;
	/**
	 * The need_* and config_* numbers are int or double, unlike the String counts, and they
	 * default to 0 when unset.
	 */
	public int need_vip;
	public int need_direct;
	public double need_agree;
	public String real_name_count;
	public String no_real_name_count;
	public int config_vip;
	public int config_direct;
	public String config_planting_num;
	public String config_planting_source_name;
	public double config_agree;
	public double config_alliance_agree;
	public double need_alliance;
	public String alliance_num;
	public String inviter_avatar;
	public String inviter_certification;
	public String inviter_name;
	public String inviter_phone;
	public String inviter_vip_grade;
	public String require_vip;
	public String my_planting_num;
	public String need_planting_num;
}
