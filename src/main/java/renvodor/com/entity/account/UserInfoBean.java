/*
 * Holds one user's account details as a mutable bean: each field is private and read through its
 * own getter, and every field except operator_city_name also has a setter. The class declares no
 * constructor, so the implicit no-argument one leaves every String null, shop_apply_state 0 and
 * certification_pay false until values are set. No method validates, converts or derives anything,
 * so whatever is stored comes back unchanged.
 */
package renvodor.com.entity.account;

/**
 * 用户实体类
 */
public class UserInfoBean
{

    /**
     * This int defaults to 0 when never set, so 0 also covers the unset case.
     */
    private int shop_apply_state;
    /**
     * Id and phone are plain strings; nothing here checks their format or ties them to any other
     * field.
     */
    private String id;
    private String phone;
    private String sex;
    private String avatar;
    private String name;
    private String bio;
    private String address;
    /**
     * Credit, balance, consume and certification_fee are held as text; any parsing or arithmetic
     * is left to callers.
     */
    private String credit;
    /**
     * Vibrate and sound are text rather than booleans, so a caller decides which stored strings
     * count as on or off.
     */
    private String vibrate;
    private String sound;
    /**
     * This flag is text, not a boolean, so callers compare strings. Certification_pay below is a
     * real boolean that defaults to false.
     */
    private String is_certification;
    /**
     * Certification_info is independent of is_certification; setting one never updates the other.
     */
    private String certification_info;
    private String goods_fav_num;
    private String shop_fav_num;
    /**
     * Follower, following and favourite counts are strings and may be null, so parse them before
     * counting.
     */
    private String followers_count;
    private String followings_count;
    /**
     * User_location is a single string, with no separate coordinates or parsing in this class.
     */
    private String user_location;
    private String balance;
    private String friends_set;
    private String consume;
    private String operator_certification;
    /**
     * Certification_pay is the only boolean field; nothing links it to certification_fee, so any
     * fee text may sit beside a false flag.
     */
    private boolean certification_pay;
    private String certification_fee;
    private String vip_grade;
    private String vip_grade_info;
    /**
     * No setter assigns operator_city_name, so through this class's methods it stays null unless
     * the field is filled some other way.
     */
    private String operator_city_name;
    
    /**
     * Each getter returns the stored reference directly; because the values are Strings or
     * primitives, callers cannot change this object through what they receive.
     */
    public String getAddress()
    {
        return address;
    }
    
    public String getAvatar()
    {
        return avatar;
    }
    
    public String getBalance()
    {
        return balance;
    }
    
    public String getBio()
    {
        return bio;
    }
    
    public String getCertification_fee()
    {
        return certification_fee;
    }
    
    public String getCertification_info()
    {
        return certification_info;
    }
    
    public String getConsume()
    {
        return consume;
    }
    
    public String getCredit()
    {
        return credit;
    }
    
    public String getFollowers_count()
    {
        return followers_count;
    }
    
    public String getFollowings_count()
    {
        return followings_count;
    }
    
    public String getFriends_set()
    {
        return friends_set;
    }
    
    public String getGoods_fav_num()
    {
        return goods_fav_num;
    }
    
    public String getId()
    {
        return id;
    }
    
    /**
     * Returns null when never set, so compare with the literal on the left or check for null
     * first.
     */
    public String getIs_certification()
    {
        return is_certification;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getOperator_certification()
    {
        return operator_certification;
    }
    
    public String getOperator_city_name()
    {
        return operator_city_name;
    }
    
    public String getPhone()
    {
        return phone;
    }
    
    public String getSex()
    {
        return sex;
    }
    
    /**
     * Being an int, this never returns null, unlike every other getter except isCertification_pay.
     */
    public int getShop_apply_state()
    {
        return shop_apply_state;
    }
    
    public String getShop_fav_num()
    {
        return shop_fav_num;
    }
    
    public String getSound()
    {
        return sound;
    }
    
    public String getUser_location()
    {
        return user_location;
    }
    
    public String getVibrate()
    {
        return vibrate;
    }
    
    public String getVip_grade()
    {
        return vip_grade;
    }
    
    public String getVip_grade_info()
    {
        return vip_grade_info;
    }
    
    /**
     * The boolean getter uses the is prefix while every other getter uses get.
     */
    public boolean isCertification_pay()
    {
        return certification_pay;
    }
    
    /**
     * Setters store values as given, including null, with no checks.
     */
    public void setAddress(String address)
    {
        this.address = address;
    }
    
    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }
    
    public void setBalance(String balance)
    {
        this.balance = balance;
    }
    
    public void setBio(String bio)
    {
        this.bio = bio;
    }
    
    public void setCertification_fee(String certification_fee)
    {
        this.certification_fee = certification_fee;
    }
    
    public void setCertification_info(String certification_info)
    {
        this.certification_info = certification_info;
    }
    
    /**
     * Writes the flag directly; passing false after true resets it, with no record of the earlier
     * value.
     */
    public void setCertification_pay(boolean certification_pay)
    {
        this.certification_pay = certification_pay;
    }
    
    public void setConsume(String consume)
    {
        this.consume = consume;
    }
    
    public void setCredit(String credit)
    {
        this.credit = credit;
    }
    
    public void setFollowers_count(String followers_count)
    {
        this.followers_count = followers_count;
    }
    
    public void setFollowings_count(String followings_count)
    {
        this.followings_count = followings_count;
    }
    
    public void setFriends_set(String friends_set)
    {
        this.friends_set = friends_set;
    }
    
    public void setGoods_fav_num(String goods_fav_num)
    {
        this.goods_fav_num = goods_fav_num;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setIs_certification(String is_certification)
    {
        this.is_certification = is_certification;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setOperator_certification(String operator_certification)
    {
        this.operator_certification = operator_certification;
    }
    
    public void setPhone(String phone)
    {
        this.phone = phone;
    }
    
    public void setSex(String sex)
    {
        this.sex = sex;
    }
    
    /**
     * Any int is accepted, including negatives; nothing restricts the value to a set of states.
     */
    public void setShop_apply_state(int shop_apply_state)
    {
        this.shop_apply_state = shop_apply_state;
    }
    
    public void setShop_fav_num(String shop_fav_num)
    {
        this.shop_fav_num = shop_fav_num;
    }
    
    public void setSound(String sound)
    {
        this.sound = sound;
    }
    
    public void setUser_location(String user_location)
    {
        this.user_location = user_location;
    }
    
    public void setVibrate(String vibrate)
    {
        this.vibrate = vibrate;
    }
    
    public void setVip_grade(String vip_grade)
    {
        this.vip_grade = vip_grade;
    }
    
    /**
     * Vip_grade and vip_grade_info are set separately, so one can change without the other.
     */
    public void setVip_grade_info(String vip_grade_info)
    {
        this.vip_grade_info = vip_grade_info;
    }
}
