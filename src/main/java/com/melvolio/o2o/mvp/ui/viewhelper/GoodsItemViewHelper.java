/*
 * Binds one goods record into a list row held by a BaseViewHolder, picking the views to show and
 * the text to write from the numeric goods type. updateView sends TosGoods entities to
 * updateGoodsView, which fills the headline, then calls setGoodsInfo, setAddress and
 * setGoodsTypeIcon in turn. Types 4 to 6 get a type-name headline with quantity or service
 * details, and type 4 also gets a take-order button and no price. All other types show the plain
 * name and a price. The static UserHomeFragment.column is read on every bind, and it decides the
 * name prefix and whether tv_new is hidden with GONE or INVISIBLE.
 */
package com.melvolio.o2o.mvp.ui.viewhelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TimeUtil;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.BaseEntity;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;
import com.melvolio.o2o.mvp.ui.fragment.mine.UserHomeFragment;

public class GoodsItemViewHelper extends BaseViewHelper {

    public GoodsItemViewHelper(WEApplication mApplication) {
        super(mApplication);
    }

    /**
     * A null holder or entity leaves the row as it was. The TosGoodsCollect test runs before the
     * TosGoods test, so an entity that passes both is not bound here.
     */
    public void updateView(BaseViewHolder holder, BaseEntity entity) {
        if (holder!= null && entity!= null){
            if (entity instanceof TosGoodsCollect){
                // collected goods are not rendered by this helper
            }else if (entity instanceof TosGoods){
                updateGoodsView(holder,(TosGoods)entity);
            }
        }
    }

    /**
     * Types 0 and 5 show the tv_new badge and put " 全新 " in front of the name. The price is
     * formatted to two decimals and any ".00" is then removed, so 12.00 shows as "12" and 12.50
     * stays "12.50".
     */
    private void updateCollectGoodsView(BaseViewHolder holder, TosGoodsCollect goods) {
        loadImage(goods.getGoodsImage(), (ImageView) holder.getView(R.id.iv_image));
        TextView tv_new = holder.getView(R.id.tv_new);
        TextView tv_name = holder.getView(R.id.tv_name);
        if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5){
            tv_new.setVisibility(View.VISIBLE);
            tv_name.setText(" 全新 " + goods.getGoodsName());
        } else {
            tv_new.setVisibility(View.INVISIBLE);
            tv_name.setText(goods.getGoodsName());
        }
        holder.setText(R.id.tv_price, String.format("%1$.2f", goods.getGoodsPrice().doubleValue()).replace(".00",""));
        holder.setText(R.id.tv_viewer_num, "热度:" + goods.getViewerNum());
        setAddress(goods.getLocation(), (TextView) holder.getView(R.id.tv_address));

        setGoodsTypeIcon(goods.getGoodsType(), (ImageView) holder.getView(R.id.iv_goods_type));
    }

    private void updateGoodsView(BaseViewHolder holder, TosGoods goods) {
        loadImage(goods.getImage(), (ImageView) holder.getView(R.id.iv_image));
        // Types 4, 5 and 6 take this branch. The headline is "类型: " plus the type name, or "类型:
        // 其他" when the name is null or empty.
        if (goods.getGoodsType() == 4 || goods.getGoodsType() == 5 || goods.getGoodsType() == 6){
            if (goods.getGoodsTypeName() != null && !"".equals(goods.getGoodsTypeName())){
                TextView tv_new = holder.getView(R.id.tv_new);
                TextView tv_name = holder.getView(R.id.tv_name);
                // Inside this branch only type 5 passes the 0-or-5 test. So with column 1, only
                // type 5 shows tv_new and gets the " 全新 " prefix, while types 4 and 6 have tv_new
                // set INVISIBLE.
                if (UserHomeFragment.column == 1){
                    if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5){
                        tv_new.setVisibility(View.VISIBLE);
                        tv_name.setText(" 全新 " + "类型: " + goods.getGoodsTypeName());
                    } else {
                        tv_new.setVisibility(View.INVISIBLE);
                        tv_name.setText("类型: " + goods.getGoodsTypeName());
                    }
                } else {
                    if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5){
                        tv_new.setVisibility(View.VISIBLE);
                        tv_name.setText("类型: " + goods.getGoodsTypeName());
                    } else {
                        tv_new.setVisibility(View.INVISIBLE);
                        tv_name.setText("类型: " + goods.getGoodsTypeName());
                    }
                }
            }else {
                TextView tv_new = holder.getView(R.id.tv_new);
                TextView tv_name = holder.getView(R.id.tv_name);
                if (UserHomeFragment.column == 1){
                    if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5){
                        tv_new.setVisibility(View.VISIBLE);
                        tv_name.setText(" 全新 " + "类型: 其他");
                    } else {
                        tv_new.setVisibility(View.INVISIBLE);
                        tv_name.setText("类型: 其他");
                    }
                }else {
                    if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5){
                        tv_new.setVisibility(View.VISIBLE);
                        tv_name.setText("类型: 其他");
                    } else {
                        tv_new.setVisibility(View.INVISIBLE);
                        tv_name.setText("类型: 其他");
                    }
                }
            }

            // tv_goods_info is optional in the layout. For type 4 it shows a service label chosen
            // by serviceType: 0, 1, or any other value. For types 5 and 6 it shows "数量: " followed
            // by storeCount.
            TextView textView = holder.getView(R.id.tv_goods_info);
            if (textView != null){
                textView.setVisibility(View.VISIBLE);
                if (goods.getGoodsType() == 4){
                    if (goods.getServiceType() == 0){
                        textView.setText("服务：维修");
                    }else if (goods.getServiceType() == 1){
                        textView.setText("服务：安装");
                    }else {
                        textView.setText("服务：其他");
                    }
                }else {
                    textView.setText("数量: ");
                    textView.append(goods.getStoreCount() + "");
                }
            }
            // tv_grab is not null-checked, so any layout bound with types 4 to 6 must contain it.
            // Only type 4 shows it.
            TextView tv_grab = holder.getView(R.id.tv_grab);
            // A type 4 row whose orderStatus is 7 gets a clickable red "接单" button. A type 4 row
            // with any other status gets a greyed, non-clickable "已接单". Types 5 and 6 remove the
            // button with GONE.
            if (goods.getGoodsType() == 4 && goods.getOrderStatus() == 7){
                tv_grab.setVisibility(View.VISIBLE);
                tv_grab.setText("接单");
                tv_grab.setClickable(true);
                tv_grab.setTextColor(getCurrentActivity().getResources().getColor(R.color.color_FF4B4B));
                tv_grab.setBackgroundResource(R.drawable.home_button_selected);
            }else if (goods.getGoodsType() == 4){
                tv_grab.setVisibility(View.VISIBLE);
                tv_grab.setText("已接单");
                tv_grab.setClickable(false);
                tv_grab.setTextColor(getCurrentActivity().getResources().getColor(R.color.color_C7C7C7));
                tv_grab.setBackgroundResource(R.drawable.home_button_unselected);
            }else {
                tv_grab.setVisibility(View.GONE);
            }


        }else {
            // This branch covers types outside 4 to 6, and the headline is the plain goods name.
            // Only type 0 can show tv_new here. When hidden, column 1 uses GONE, which frees the
            // space, and other columns use INVISIBLE, which keeps it.
            TextView tv_new = holder.getView(R.id.tv_new);
            TextView tv_name = holder.getView(R.id.tv_name);
            if (UserHomeFragment.column == 1){
                if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5){
                    tv_new.setVisibility(View.VISIBLE);
                    tv_name.setText(goods.getName());
                }else {
                    tv_new.setVisibility(View.GONE);
                    tv_name.setText(goods.getName());
                }
            } else {
                if (goods.getGoodsType() == 0 || goods.getGoodsType() == 5) {
                    tv_new.setVisibility(View.VISIBLE);
                    tv_name.setText(goods.getName());
                } else {
                    tv_new.setVisibility(View.INVISIBLE);
                    tv_name.setText(goods.getName());
                }
            }
        }
        // setGoodsInfo runs for every type, after the headline has been set.
        setGoodsInfo(holder,goods);
        // Rows of any type except 4 show the heat count and the price, with the same ".00"
        // removal, so 8.00 shows as "8". Type 4 hides the price, the currency sign and the heat
        // count.
        if (goods.getGoodsType() != 4) {
            holder.setText(R.id.tv_viewer_num, "热度: " + goods.getViewerNum());
            holder.setText(R.id.tv_price, String.format("%1$.2f", goods.getPrice()).replace(".00", ""));
            holder.setVisible(R.id.tv_price, true);
            holder.setVisible(R.id.tv_char, true);
        } else {
            holder.setVisible(R.id.tv_price, false);
            holder.setVisible(R.id.tv_char, false);
            holder.setVisible(R.id.tv_viewer_num, false);
        }
        // These checks run after the price block, so they override it: types 5 and 6 hide the heat
        // count that was shown above, and type 2 forces it visible.
        if (goods.getGoodsType() == 5 || goods.getGoodsType() == 6){
            holder.setVisible(R.id.tv_viewer_num, false);
        }
        if (goods.getGoodsType() == 2){
            holder.setVisible(R.id.tv_viewer_num, true);
        }
        setAddress(goods.getLocation(), (TextView) holder.getView(R.id.tv_address));
        // Passing -1 always lands in setGoodsTypeIcon's else branch, so TosGoods rows never show
        // the type icon.
        setGoodsTypeIcon(-1, (ImageView) holder.getView(R.id.iv_goods_type));
    }

    /**
     * tv_info is optional. For types 4 to 6 it gets multi-line text and is shown; for every other
     * type it is set GONE. A type 4 item with a non-null fault gets a service label by
     * serviceType. A type 4 item with a null fault, and every type 5 or 6 item, gets the "数量: "
     * quantity line instead.
     */
    private void setGoodsInfo(BaseViewHolder holder, TosGoods goods){
        TextView tvInfo = holder.getView(R.id.tv_info);
        if(tvInfo!=null) {
            if (goods.getGoodsType() <= 6 && goods.getGoodsType() >= 4) {
                StringBuffer buf = new StringBuffer();
                if (buf.length() > 0) buf.append("\n");
                if (goods.getGoodsType() == 4 && goods.getFault() != null) {
                    if (goods.getServiceType() == 0) {
                        buf.append("服务：维修");
                    } else if (goods.getServiceType() == 1) {
                        buf.append("服务：安装");
                    } else {
                        buf.append("服务：其他");
                    }
                } else {
                    buf.append("数量: ").append(goods.getStoreCount());
                }
                // Only type 4 appends a time line. TimeUtil converts createTime from the time_19
                // format to the time_point_10 format.
                if (goods.getGoodsType() == 4) {
                    String t = TimeUtil.getStringDate(goods.getCreateTime(), TimeUtil.format.time_19, TimeUtil.format.time_point_10);
                    buf.append("\n时间: ").append(t);
                }
                tvInfo.setText(buf.toString());
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Types 0 and 1 share one icon and type 2 has its own. Any other value hides the view with
     * GONE, and a null ImageView is ignored.
     */
    private void setGoodsTypeIcon(int goodsType,ImageView iv) {
        if (iv!= null){
            iv.setVisibility(View.VISIBLE);
            if (goodsType == 0) {
                iv.setImageResource(R.mipmap.icon_collect_ershou);
            } else if (goodsType == 1){
                iv.setImageResource(R.mipmap.icon_collect_ershou);
            } else if (goodsType == 2) {
                iv.setImageResource(R.mipmap.icon_collect_xinpingfenxiao);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A comma-separated location with exactly three parts shows the second and third parts joined
     * by a space, so "A,B,C" becomes "B C". Any other part count shows the raw string. split drops
     * trailing empty parts, so "A,B," has two parts and shows as written. A null address hides the
     * view.
     */
    private void setAddress(String address, TextView tv) {
        if (tv != null){
            if (address != null){
                String[] split = address.split(",");
                if (split.length == 3){
                    tv.setText(split[1] + " " + split[2]);
                }else {
                    tv.setText(address);
                }
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

}
