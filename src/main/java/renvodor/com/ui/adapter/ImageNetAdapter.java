/*
 * Binds banner pages by loading one image URL per item. The URL comes either from a goods image
 * model or from the item's string form, depending on the type given at construction.
 */
package renvodor.com.ui.adapter;

import java.util.List;

import renvodor.com.ui.adapter.banner.BannerViewHolder;
import renvodor.com.ui.adapter.banner.CommBannerAdapter;
import renvodor.com.ui.model.GetGoodsInfoModel;
import renvodor.com.utils.ImageLoader;

/**
 * 网络图片轮播（图片视图同 CommBannerAdapter，无点击）：type说明列表里是什么数据
 * TYPE_URL 图片地址字符串，TYPE_GOODS_IMG 商品详情的图片（GetGoodsInfoModel.ImgModel）
 */
public class ImageNetAdapter<T> extends CommBannerAdapter<T> {
    public static final int TYPE_URL = 0;
    public static final int TYPE_GOODS_IMG = 1;

    private final int type;

    public ImageNetAdapter(List<T> datas, int type) {
        super(datas);
        this.type = type;
    }

    @Override
    public void onBindView(BannerViewHolder holder, T data, int position, int size) {
        String url;
        // A TYPE_GOODS_IMG adapter given some other object falls back to String.valueOf, as does
        // TYPE_URL; a null item passes a null URL to ImageLoader.
        if (type == TYPE_GOODS_IMG && data instanceof GetGoodsInfoModel.ImgModel) {
            url = ((GetGoodsInfoModel.ImgModel) data).getGoods_img();
        } else {
            url = data == null ? null : String.valueOf(data);
        }
        ImageLoader.loadImage(holder.imageView, url);
    }
}
