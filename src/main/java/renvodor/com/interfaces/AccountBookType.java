/*
 * Source-retained annotation grouping the integer codes 1 through 6 that select an account book
 * kind, each matching one balance type.
 */
package renvodor.com.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountBookType {
    int JOINT_ACTIVE = 1;//联合活跃值
    int SEED = 2;//种子（资豆）
    int ACTIVE_VALUE = 3;//协同活跃值
    int CONTRIBUTE = 4;//贡献值
    int PERSONAL_ACTIVE_VALUE = 5;//个人活跃值
    int GOLD_BEAN = 6;//金豆
}
