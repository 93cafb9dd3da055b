package renvodor.com.ui.model;

import java.io.Serializable;

import renvodor.com.network.NewShopBaseModel;

/**
 * Partner shop goods list response; only its code and msg are read.
 */
public class Shop499SpModel extends NewShopBaseModel implements Serializable {
}
