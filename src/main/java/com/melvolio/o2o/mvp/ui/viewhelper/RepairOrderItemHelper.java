/*
 * Binds one repair order to a list row and wires the row's action buttons, popups and network
 * calls. The adapter calls the public updateItemView for each row; it records the list, adapter
 * and row view in fields, then fills the text views and picks up to three buttons from the order's
 * status and flags. Dialogs and popups are built once in the constructor and shared by all rows,
 * so each click points them at its own order before showing them. Callbacks that finish later find
 * their order in one of two ways. Some read the application-wide object stored under
 * "tosGoodsOrder", and others use the order id carried as the request tag. They then change the
 * order or the list in place and call notifyDataSetChanged to redraw.
 */
package com.melvolio.o2o.mvp.ui.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.dialog.OrderInsureDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.mvp.ui.popwindow.CancelOrderPopup;
import com.melvolio.o2o.mvp.ui.popwindow.OrderEvaluatePopup;
import com.melvolio.o2o.mvp.ui.popwindow.OrderScorePopup;
import com.melvolio.o2o.mvp.ui.popwindow.SelectHangupPopup;
import com.melvolio.o2o.mvp.ui.popwindow.SelectReasonPopup;
import com.melvolio.o2o.mvp.ui.popwindow.ServerSetTimePopWindow;
import com.melvolio.o2o.mvp.ui.popwindow.ServicePricePopup;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each bind overwrites the stored list, adapter and row view, so network results and popup
 * callbacks act on whatever was bound most recently. Request results arrive through the overridden
 * onSucceed and onFailed, keyed by the request codes passed to doHttpRequest.
 */
public class RepairOrderItemHelper extends BaseItemHelper {
    /**
     * Backing list of the adapter. removeOrderById deletes from it directly, so it must be the
     * same list instance the adapter displays for a removal to show after notifyDataSetChanged.
     */
    private List<TosGoodsOrder> mList;
    private BaseQuickAdapter mAdapter;
    /**
     * Row view of the last bound item. It serves only as the parent view when showing popups and
     * dialogs from any row. Placement uses screen coordinates or centre and bottom gravity, not
     * this row's position.
     */
    private View mConvertView;

    private TosPopupDialog dialog;
    /**
     * Opened by the depart button. Its success callback marks the stored order as departed.
     */
    private OrderInsureDialog mInsureDialog;
    private TosPopupDialog mCallDialog;
    private SelectReasonPopup mAppointPopup;
    private SelectHangupPopup mHangupPopup;
    private ServicePricePopup mPricePopup;
    private TosPopupDialog mReturnDialog;
    private CancelOrderPopup mCancelPopup;
    private OrderEvaluatePopup mEvaluatePopup;
    private OrderRemindDialog mRemindDialog;
    private TosPopupDialog mResumeDialog;
    private OrderScorePopup mScorePopup;
    /**
     * Created the first time an appointment is booked, not in initDialog.
     */
    private ServerSetTimePopWindow mServerSetTimePopWindow;
    private boolean mShowReason; //是否显示挂起原因

    /**
     * setHangupReason reads this on each bind, so a change shows only when rows are bound again.
     */
    public void setShowReason(boolean showReason) {
        mShowReason = showReason;
    }

    /**
     * Builds every shared dialog at once. Several listeners later cast getContext() to Activity,
     * so the context passed here must be an Activity.
     */
    public RepairOrderItemHelper(Context context) {
        super(context);

        initDialog();
    }

    /**
     * Entry point for the adapter's convert step. The list, adapter and row view must be stored
     * before any click can fire, because the listeners and network callbacks read these fields
     * rather than copies of their own.
     */
    public void updateItemView(final List<TosGoodsOrder> list, final BaseQuickAdapter adapter, BaseViewHolder holder, final TosGoodsOrder order) {
        mList = list;
        mAdapter = adapter;

        mConvertView = holder.getConvertView();
        updateItemView(holder, order);
    }

    /**
     * Fills the row in a fixed order: plain text first, then status, buttons, hang-up block and
     * score, and last the team rule that hides buttons. Any exception is caught and printed, and
     * the remaining steps are then skipped for this row. For example, a null payment amount stops
     * everything after the amount line.
     */
    private void updateItemView(final BaseViewHolder holder, final TosGoodsOrder order) {
        try {
            // When the order has no user, the avatar and name views keep whatever they showed
            // before.
            if (order.getUser() != null) {
                loadImage((ImageView) holder.getView(R.id.iv_user_header), order.getUser().getAvator());
                holder.setText(R.id.tv_user_name, order.getUser().getNickname());
            }
            if (order.getOrderGoods() != null) {
                loadImage((ImageView) holder.getView(R.id.iv_order_image), order.getOrderGoods().getImage());
            }
            holder.setText(R.id.tv_order_sn, "订单号：" + order.getOrderSn());
            // The address view is looked up first because a row layout used with this helper may
            // lack it, and setText on a missing view would throw.
            if (holder.getView(R.id.tv_order_repair_address) != null) {
                holder.setText(R.id.tv_order_repair_address, "地址：" + order.getRepairAddress());
            }
            if (order.getOrderGoods() != null) {
                holder.setText(R.id.tv_order_type_name, "类型：" + order.getOrderGoods().getGoodsTypeName());
            }

            // Service type codes 0 to 3 map to the repair, installation, inspection and manual
            // output labels. Any other value shows the generic "other" label.
            if (order.getServiceType() == 0) {
                holder.setText(R.id.tv_order_service_type, "服务：维修");
            } else if (order.getServiceType() == 1) {
                holder.setText(R.id.tv_order_service_type, "服务：安装");
            } else if (order.getServiceType() == 2) {
                holder.setText(R.id.tv_order_service_type, "服务：检测");
            } else if (order.getServiceType() == 3) {
                holder.setText(R.id.tv_order_service_type, "服务：人工输出");
            } else {
                holder.setText(R.id.tv_order_service_type, "服务：其他");
            }

            // Only a non-empty create time is reformatted. The string is parsed with TimeUtils'
            // default pattern and shown as yyyy-MM-dd. A null or empty time leaves the view's
            // previous text.
            if (order.getCreateTime() != null && order.getCreateTime().length() > 0) {
                holder.setText(R.id.tv_order_create_time, "时间：" + TimeUtils.millis2String(TimeUtils.string2Millis(order.getCreateTime()), "yyyy-MM-dd"));
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between changed and unchanged orders.
            if (order.getSellerUserChanged() == 1) {
                holder.getView(R.id.iv_order_change).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_order_change).setVisibility(View.INVISIBLE);
            }

            // The amount is rounded half-up to two places and its trailing zeros are dropped.
            // toPlainString avoids exponent form. For example, 12.345 shows as ¥12.35, 12.50 as
            // ¥12.5 and 100.00 as ¥100.
            holder.setText(R.id.tv_order_amount, "¥" + order.getPaymentAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            holder.getView(R.id.tv_order_amount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Places the price popup to the left of the amount view in screen coordinates,
                    // since NO_GRAVITY offsets count from the window's top-left corner. If the
                    // view's top is greater than the popup height, the popup sits above the view.
                    // Otherwise it opens 17dp below the view's top. Example: a view at (600, 900)
                    // with a 300x200 popup shows it at (300, 700). A view at y = 150 shows it at y
                    // = 150 + 17dp.
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The popup is shared, so it must be given this row's order and measured again
                    // before its size is used for placement.
                    mPricePopup.setGoodsOrder(order);
                    mPricePopup.measureWidthHeight();

                    if (location[1] > mPricePopup.getPopupHeight()) {
                        mPricePopup.showAtLocation(mConvertView, Gravity.NO_GRAVITY, location[0] - mPricePopup.getPopupWidth(),
                                location[1] - mPricePopup.getPopupHeight());
                    } else {
                        mPricePopup.showAtLocation(mConvertView, Gravity.NO_GRAVITY, location[0] - mPricePopup.getPopupWidth(),
                                location[1] + SizeUtils.dp2px(17));
                    }
                }
            });

            //客服
            holder.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the server for a group chat id first. parseGroupChatIdResult falls back
                    // to the customer service phone when none is returned.
                    getGroupChatIdRequest(order.getId());
                }
            });

            // setButton must run before the team check below, because it makes buttons visible and
            // that check then hides them.
            setOrderStatus(holder, order);
            setButton(holder, order);
            setHangupReason(holder, order);
            setOrderScore(holder, order);

            // When the team status is 1 and the order's seller was changed, all three buttons are
            // hidden whatever setButton chose, the spare-parts button included.
            if (TosUserInfo.getInstance().getTeamStatus() == 1 && order.getSellerUserChanged() == 1) {
                holder.getView(R.id.tv_button_1).setVisibility(View.GONE);
                holder.getView(R.id.tv_button_2).setVisibility(View.GONE);
                holder.getView(R.id.tv_button_3).setVisibility(View.GONE);
            }

            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order is stored under the shared "tosGoodsOrder" key before navigating.
                    // Only the id is passed to the detail page.
                    WEApplication.getInstance().putObject("tosGoodsOrder", order);
                    Navigation.goOrderDetailPage((Activity) getContext(), order.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The score block is visible only for completed statuses 1 and 5. Its text and click listener
     * are still set for every row, so a recycled view always holds the current order.
     */
    private void setOrderScore(BaseViewHolder holder, final TosGoodsOrder order) {
        LinearLayout mLayoutScore = holder.getView(R.id.ll_order_score);
        TextView tvScore = holder.getView(R.id.tv_order_score);
        if (order.getOrderStatus() == 1 || order.getOrderStatus() == 5) {
            mLayoutScore.setVisibility(View.VISIBLE);
        } else {
            mLayoutScore.setVisibility(View.GONE);
        }

        tvScore.setText(TosUtils.bigDecimal2String(order.getServicePointsCount()));
        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same placement rule as the price popup: left of the view, above it when the
                // view's top exceeds the popup height, else 17dp below the view's top.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                mScorePopup.setGoodsOrder(order);
                mScorePopup.measureWidthHeight();

                if (location[1] > mScorePopup.getPopupHeight()) {
                    mScorePopup.showAtLocation(mConvertView, Gravity.NO_GRAVITY, location[0] - mScorePopup.getPopupWidth(),
                            location[1] - mScorePopup.getPopupHeight());
                } else {
                    mScorePopup.showAtLocation(mConvertView, Gravity.NO_GRAVITY, location[0] - mScorePopup.getPopupWidth(),
                            location[1] + SizeUtils.dp2px(17));
                }
            }
        });
    }

    /**
     * 设置挂起原因
     */
    private void setHangupReason(BaseViewHolder holder, TosGoodsOrder order) {
        // mShowReason shows or hides this block for all rows alike, whatever each order's own
        // hang-up status is.
        LinearLayout mLayoutHangup = holder.getView(R.id.ll_hangup);

        if (mShowReason) {
            mLayoutHangup.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hangup_time, "预约时间：" + order.getHangUpTime());
            holder.setText(R.id.tv_hangup_reason, "挂起原因：" + order.getHangUpName());
            // An empty remark shows "无". A null remark throws here, and updateItemView's catch
            // then skips setOrderScore and the later steps.
            holder.setText(R.id.tv_hangup_remark, "挂起备注：" + (order.getHangUpMark().length() == 0 ? "无" : order.getHangUpMark()));
        } else {
            mLayoutHangup.setVisibility(View.GONE);
        }
    }

    private void setOrderStatus(BaseViewHolder holder, TosGoodsOrder order) {
        // Only codes 8, 2, 3, 16, 17, 1 and 5 set a label. Other codes clear the view's previous
        // text.
        if (order.getOrderStatus() == 8) {
            holder.setText(R.id.tv_order_status, "已接单");
        } else if (order.getOrderStatus() == 2 || order.getOrderStatus() == 3) {
            holder.setText(R.id.tv_order_status, "维修中");
        } else if (order.getOrderStatus() == 16) {
            holder.setText(R.id.tv_order_status, "待核销");
        } else if (order.getOrderStatus() == 17) {
            holder.setText(R.id.tv_order_status, "待结算");
        } else if (order.getOrderStatus() == 1 || order.getOrderStatus() == 5) {
            holder.setText(R.id.tv_order_status, "已完成");
        } else {
            holder.setText(R.id.tv_order_status, "");
        }
    }

    /**
     * 设置按钮
     */
    private void setButton(final BaseViewHolder holder, final TosGoodsOrder order) {
        // All three buttons are hidden first because rows are recycled. Each branch below shows
        // only the buttons it needs, and any button left untouched stays hidden.
        final TextView tvButton1 = holder.getView(R.id.tv_button_1);
        final TextView tvButton2 = holder.getView(R.id.tv_button_2);
        final TextView tvButton3 = holder.getView(R.id.tv_button_3);
        tvButton1.setVisibility(View.GONE);
        tvButton2.setVisibility(View.GONE);
        tvButton3.setVisibility(View.GONE);

        /**
         * 公共按钮：备件管理
         */
        if (order.getOrderStatus()!=7){
            // The spare-parts button uses button 3. It appears only when goodsFrom is "8" and the
            // status is neither 7 nor completed (1 or 5). equals is called on the literal, so a
            // null goodsFrom just fails the test.
            if ("8".equals(order.getGoodsFrom())){
                if (order.getOrderStatus() != 1 && order.getOrderStatus() != 5){
                    setButton4FFFFFF(tvButton3, "备件管理", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goSpareManagePage(getContext(),order.getId(),order.getOrderSn());
                        }
                    });
                }
            }
        }

        // Button 1 for accepted orders works in three cases. A team member (team status 2) whose
        // order's seller changed can only return the order, after confirming in the shared return
        // dialog. Otherwise showCancel 0 gives a map navigation button. A cancellable order gets
        // the cancel popup, except that an order from source "8" gets it only while it has no
        // spare order.
        if (order.getOrderStatus() == 8) {
            // 订单接单

            if (TosUserInfo.getInstance().getTeamStatus() == 2 && order.getSellerUserChanged() == 1) {
                setButton4FFFFFF(tvButton1, "取消接单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The shared dialog's right button is replaced on every click so that it
                        // returns this row's order id.
                        mReturnDialog.setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                postReturnOrderRequest(order.getId());
                            }
                        }).showAtCenter(mConvertView);
                    }
                });
            } else {
                if (order.getShowCancel() == 0) {
                    setButton4FFFFFF(tvButton1, "地址导航", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            //导航去封装的方法
                            Navigation.goMapPage(getContext(), order.getId());
                        }
                    });
                } else {
                    if (!"8".equals(order.getGoodsFrom())) {
                        setButton4FFFFFF(tvButton1, "取消接单", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The listener is reset before showing because one cancel popup
                                // serves every row, and the confirm must carry this row's order
                                // and goods ids.
                                mCancelPopup.setOnClickListener(new CancelOrderPopup.OnClickListener() {
                                    @Override
                                    public void onConfirmClick(String reasonName, String reasonRemark) {
                                        postCancelOrderRequest(order.getId(), order.getGoodsId(), reasonName, reasonRemark);
                                    }
                                });
                                mCancelPopup.showAtLocation(mConvertView, Gravity.BOTTOM, 0, 0);
                            }
                        });
                    }else{
                        //根据备件状态显示
                       if (order.getHasSpareOrder()==0){
                           setButton4FFFFFF(tvButton1, "取消接单", new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   mCancelPopup.setOnClickListener(new CancelOrderPopup.OnClickListener() {
                                       @Override
                                       public void onConfirmClick(String reasonName, String reasonRemark) {
                                           postCancelOrderRequest(order.getId(), order.getGoodsId(), reasonName, reasonRemark);
                                       }
                                   });
                                   mCancelPopup.showAtLocation(mConvertView, Gravity.BOTTOM, 0, 0);
                               }
                           });
                       }
                    }
                }
            }

            // Button 2 follows the accepted order's visit steps. With no appointment time yet, it
            // books a time. Once booked but not departed (setOut 0), it offers departure. After
            // departure, it offers on-site sign-in.
            if (order.getServerSetTime() != null) {
                if (order.getSetOut() == 0) {
                    setButton4F7CB40(tvButton2, "出发", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stored so that the insure dialog's success callback in initDialog
                            // can mark this order as departed and set showCancel to 0. On the
                            // redraw, button 2 becomes sign-in and button 1 becomes navigation.
                            WEApplication.getInstance().putObject("tosGoodsOrder",order);
                            mInsureDialog.setOrderId(order.getId());
                            mInsureDialog.goMapPage();
                        }
                    });
                } else {
                    setButton4F7CB40(tvButton2, "现场签到", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // customSignIn 0 opens the standard sign-in page. Any other value
                            // opens the site work page in mode 4.
                            if(order.getCustomSignIn() == 0){
                                Navigation.goSceneSignPage(getContext(),order, 1,0,0);
                            }else{
                                Navigation.goSiteWorkPage(getContext(), order.getId(), 4,order);
                            }
                        }
                    });
                }
            } else {
                setButton4F7CB40(tvButton2, "预约上门时间", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showServerSetTime(order);
                    }
                });
            }
        } else if (order.getOrderStatus() == 2 || order.getOrderStatus() == 3) {
            // 订单维修中
            if (order.getHangUpStatus() == 0) {
                // Button 1 toggles hang-up: status 0 offers hang-up and status 1 offers resume.
                // Any other value shows no button 1.
                setButton4FFFFFF(tvButton1, "挂起", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the popup opens, so code reading "tosGoodsOrder" later
                        // finds this order. The popup also gets the id directly and loads its
                        // reasons.
                        WEApplication.getInstance().putObject("tosGoodsOrder", order);
                        mHangupPopup.setOrderId(order.getId());
                        mHangupPopup.getHangupReasonRequest(1, 0);
                        mHangupPopup.showAtLocation(mConvertView, Gravity.BOTTOM, 0, 0);
                    }
                });
            } else if (order.getHangUpStatus() == 1) {
                setButton4FFFFFF(tvButton1, "取消挂起", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mResumeDialog.setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stored so that parseHangupCancelResult can clear this order's
                                // hang-up flag when the request succeeds.
                                WEApplication.getInstance().putObject("tosGoodsOrder", order);
                                getHangupCancelRequest(order.getId());
                            }
                        }).showAtCenter(mConvertView);
                    }
                });
            }

            // Button 2 follows a priority chain: a rejected receipt first, then a rejected custom
            // step 4, then the custom process value 0 to 3. For values 1 to 3 the site work page
            // gets the same number as its mode. Any other value leaves button 2 hidden.
            if (order.getRejectReceipt() == 1) {
                setButton4F7CB40(tvButton2, "重新上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WEApplication.getInstance().putObject("tosGoodsOrder",order);
                        //相机处理页面
                        Navigation.goPictureCheckPage(getContext(), order.getId(), 1);
                    }
                });
            } else if (order.getCustomReject4() == 1) {
                setButton4F7CB40(tvButton2, "重新上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.goSiteWorkPage(getContext(), order.getId(), 4,order);
                    }
                });
            } else if (order.getShowRepairOrderCustomProcess() == 0) {
                setButton4F7CB40(tvButton2, "上传验收单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order id is kept in a static field on MainActivity, and location
                        // updates stop before the upload flow opens.
                        MainActivity.mOrderId = order.getId();   //存储一下订单ID
                        if (MainActivity.mLocationUtils != null) {
                            MainActivity.mLocationUtils.stopBDLocation();
                        }
                        // customCheck 0 uses the plain receipt upload page. Otherwise the site
                        // work page opens in mode 5.
                        if (order.getCustomCheck() == 0) {
                            //上传验收单页面
                            Navigation.goUploadReceiptPage(getContext(), order, 1, 0);
                        } else {
                            Navigation.goSiteWorkPage(getContext(), order.getId(), 5,order);
                        }
                    }
                });
            } else if (order.getShowRepairOrderCustomProcess() == 1) {
                setButton4F7CB40(tvButton2, "现场作业", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.goSiteWorkPage(getContext(), order.getId(), 1,order);
                    }
                });
            } else if (order.getShowRepairOrderCustomProcess() == 2) {
                setButton4F7CB40(tvButton2, "现场作业", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.goSiteWorkPage(getContext(), order.getId(), 2,order);
                    }
                });
            } else if (order.getShowRepairOrderCustomProcess() == 3) {
                setButton4F7CB40(tvButton2, "现场作业", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.goSiteWorkPage(getContext(), order.getId(), 3,order);
                    }
                });
            }
        } else if (order.getOrderStatus() == 16) {
            // 待核销
            if (order.getRejectedStatus() == 1) { //待核销
                // For orders awaiting write-off, the chain runs in this order: rejected upload,
                // then rejected custom step 5, then missing sign-in or receipt details, then the
                // write-off state.
                setButton4F7CB40(tvButton2, "重新上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WEApplication.getInstance().putObject("tosGoodsOrder",order);
                        Navigation.goPictureCheckPage(getContext(), order.getId(), 2);
                    }
                });
            } else {
                if (order.getCustomReject5() == 1) { //待核销
                    setButton4F7CB40(tvButton2, "重新上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigation.goSiteWorkPage(getContext(), order.getId(), 5,order);
                        }
                    });
                } else {
                    // The combined case must be checked first, because below the single-flag
                    // checks it could never be reached. Both flags pass (1, 1, 1) to the sign-in
                    // page, while sign-in alone passes (1, 0, 1).
                    if (order.isShowPerfectSignInInformationButton() && order.isShowImproveTheMaintenanceCertificateButton()) {
                        setButton4F7CB40(tvButton2, "完善签到信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                              Navigation.goSceneSignPage(getContext(),order, 1,1,1);
                            }
                        });
                    } else if (order.isShowPerfectSignInInformationButton()) {
                        setButton4F7CB40(tvButton2, "完善签到信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Navigation.goSceneSignPage(getContext(),order, 1, 0,1);
                            }
                        });
                    } else if (order.isShowImproveTheMaintenanceCertificateButton()) {
                        setButton4F7CB40(tvButton2, "完善验收单", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Navigation.goUploadReceiptPage(getContext(), order,1, 1);
                            }
                        });
                    } else if (order.getWriteOffStatus() == 0 || order.getWriteOffStatus() == 2) {
                        // Write-off status 0 or 2 shows the dialog titled "平台审核中" instead of a
                        // page. Status 1 opens the code entry page. Any other value shows no
                        // button 2.
                        setButton4F7CB40(tvButton2, "填写核销码", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mRemindDialog.show();
                            }
                        });
                    } else if (order.getWriteOffStatus() == 1) {
                        setButton4F7CB40(tvButton2, "填写核销码", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Navigation.goCheckCodePage(getContext(), order);
                            }
                        });
                    }
                }
            }
        } else if (order.getOrderStatus() == 17) {
            // 待结算
        } else if (order.getOrderStatus() == 1 || order.getOrderStatus() == 5) {
            // 已完成
            if (order.getAppraiseStatus() == 0) {
                // Completed orders offer evaluation only while appraiseStatus is 0. The order is
                // stored so that the evaluate popup's success callback can set it to 1.
                setButton4FFFFFF(tvButton1, "评价", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WEApplication.getInstance().putObject("tosGoodsOrder", order);
                        mEvaluatePopup.setOrderId(order.getId());
                        mEvaluatePopup.showAtLocation(mConvertView, Gravity.BOTTOM, 0, 0);
                    }
                });
            }
        }
    }

    /**
     * 设置预约信息
     */
    private void showServerSetTime(final TosGoodsOrder order) {
        // Created on first use and then reused. Both callbacks are registered again on every call
        // so they capture this order.
        if (mServerSetTimePopWindow == null) {
            mServerSetTimePopWindow = ServerSetTimePopWindow.newInstance(getContext());
        }
        mServerSetTimePopWindow.setOnCallback(new ServerSetTimePopWindow.OnCallback() {
            @Override
            public void call(int yearSelect, String timeStr, String timeRemark) {
                // A yearSelect of 0 returns without touching the order, the list or the keyboard.
                if (yearSelect == 0) {
                    return;
                }

                // The order is updated in memory only. Once serverSetTime is non-null, the next
                // bind turns button 2 into the depart button.
                order.setServerSetTime(timeStr);
                order.setServerSetTimeRemarks(timeRemark);
                mAdapter.notifyDataSetChanged();
                KeyboardUtils.hideSoftInput((Activity) getContext());
                UiUtils.makeText("预约成功");
            }
        });

        mServerSetTimePopWindow.setOnReasonClickListener(new ServerSetTimePopWindow.OnReasonClickListener() {
            @Override
            public void OnReasonClick() {
                // The reason link opens the shared appointment-reason popup for this order on top
                // of the time picker.
                mAppointPopup.setOrderId(order.getId());
                mAppointPopup.getAppointReasonRequest();
                mAppointPopup.showAtLocation(mConvertView, Gravity.BOTTOM, 0, 0);
            }
        });
        mServerSetTimePopWindow.setTosGoodsOrder(order);
        // Shown from the activity's decor view, so this helper's context must be an Activity.
        mServerSetTimePopWindow.showAtBottom(((Activity) getContext()).getWindow().getDecorView());
    }

    /**
     * Resets text, visibility, the bg_btn_all_radius_f7cb40_4dp background and the listener
     * together, so a recycled view keeps nothing from its previous order. Button 2 uses this
     * style.
     */
    private void setButton4F7CB40(TextView tvView, String strText, View.OnClickListener listener) {
        tvView.setText(strText);
        tvView.setVisibility(View.VISIBLE);
        tvView.setBackgroundResource(R.drawable.bg_btn_all_radius_f7cb40_4dp);
        tvView.setOnClickListener(listener);
    }

    /**
     * Same as setButton4F7CB40 but with the bg_btn_all_radius_ffffff_4dp background. Buttons 1 and
     * 3 use this style.
     */
    private void setButton4FFFFFF(TextView tvView, String strText, View.OnClickListener listener) {
        tvView.setText(strText);
        tvView.setVisibility(View.VISIBLE);
        tvView.setBackgroundResource(R.drawable.bg_btn_all_radius_ffffff_4dp);
        tvView.setOnClickListener(listener);
    }

    /**
     * Dispatches by request code. Only status "200" counts as success, and any other status shows
     * the server's message as a toast. The cancel and return cases read the order id back from the
     * request tag, set as an Integer and unboxed here, and drop that row before refreshing.
     */
    @Override
    public void onSucceed(int what, Response response, BaseEntity resp) {
        if (what == REQUEST_CANCELORDER) {
            if ("200".equals(resp.status)) {
                removeOrderById((int) response.getTag());
                parseCancelOrderResult();
            } else {
                ToastUtils.showShortToast(resp.message);
            }
        } else if (what == REQUEST_RETURNORDER) {
            if ("200".equals(resp.status)) {
                removeOrderById((int) response.getTag());
                parseReturnOrderResult();
            } else {
                ToastUtils.showShortToast(resp.message);
            }
        } else if (what == REQUEST_GROUPCHATID) {
            if ("200".equals(resp.status)) {
                // The tag carries the order id, so a missing chat id can fall back to the
                // contact-service request for the same order.
                parseGroupChatIdResult(resp, (int) response.getTag());
            } else {
                ToastUtils.showShortToast(resp.message);
            }
        } else if (what == REQUEST_CONTACTSERVICE) {
            if ("200".equals(resp.status)) {
                parseContactServiceResult(resp);
            } else {
                ToastUtils.showShortToast(resp.message);
            }
        } else if (what == REQUEST_HANGUPCANCEL) {
            if ("200".equals(resp.status)) {
                parseHangupCancelResult();
            } else {
                ToastUtils.showShortToast(resp.message);
            }
        }
    }

    /**
     * Transport failures for every request code here are only logged. The user sees no message and
     * no state changes.
     */
    @Override
    public void onFailed(int what, Response response) {
        if (what == REQUEST_CANCELORDER) {
            Exception exception = response.getException();
            Logger.e(exception, "onFailed");
        } else if (what == REQUEST_RETURNORDER) {
            Exception exception = response.getException();
            Logger.e(exception, "onFailed");
        } else if (what == REQUEST_GROUPCHATID) {
            Exception exception = response.getException();
            Logger.e(exception, "onFailed");
        } else if (what == REQUEST_CONTACTSERVICE) {
            Exception exception = response.getException();
            Logger.e(exception, "onFailed");
        } else if (what == REQUEST_HANGUPCANCEL) {
            Exception exception = response.getException();
            Logger.e(exception, "onFailed");
        }
    }

    /**
     * Runs once from the constructor. Every popup built here is shared by all rows, and only the
     * click handlers in setButton point them at a specific order.
     */
    private void initDialog() {
        dialog = TosPopupDialog.newInstance(getContext());
        dialog.setTitle("提示")
                .setMsg("如果您在维修过程中遇到问题，"
                        + " 可以联系客服\n请拔打：400-0000-0000")
                .setRightButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + "40000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                })
                .setLeftButton("取消", null);

        mInsureDialog = new OrderInsureDialog(getContext(), R.style.TranslucentTheme);
        // Reads back the order stored by the depart click, marks it departed and no longer
        // cancellable, then redraws. mAdapter is set by the first bind, which always comes before
        // this dialog can open.
        mInsureDialog.setOnInsureSuccessListener(new OrderInsureDialog.OnInsureSuccessListener() {
            @Override
            public void onInsureSuccess() {
                TosGoodsOrder order = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
                if (order != null) {
                    order.setShowCancel(0);
                    order.setSetOut(1);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Title, message and buttons are filled in later by parseContactServiceResult with the
        // returned phone number.
        mCallDialog = TosPopupDialog.newInstance(getContext());

        mAppointPopup = new SelectReasonPopup(getContext(), R.layout.popup_select_reason, 1);

        mHangupPopup = new SelectHangupPopup(getContext(), R.layout.popup_select_hangup);

        mPricePopup = new ServicePricePopup(getContext(), R.layout.popup_service_price);

        mReturnDialog = TosPopupDialog.newInstance(getContext()).setMsg("是否取消接单？");

        mCancelPopup = new CancelOrderPopup(getContext(), R.layout.popup_cancel_order);

        mEvaluatePopup = new OrderEvaluatePopup(getContext(), R.layout.popup_order_evaluate);
        // Reads back the order stored by the evaluate click and sets appraiseStatus to 1, which
        // removes the evaluate button on the redraw.
        mEvaluatePopup.setOnEvaluateSuccessListener(new OrderEvaluatePopup.OnEvaluateSuccessListener() {
            @Override
            public void onEvaluateSuccess() {
                TosGoodsOrder order = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
                if (order != null) {
                    order.setAppraiseStatus(1);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Shown by the write-off button while the write-off status is 0 or 2. Its detail text
        // stays empty.
        mRemindDialog = new OrderRemindDialog(getContext(), R.style.TranslucentTheme, R.layout.dialog_order_remind);
        mRemindDialog.setImageResource(R.mipmap.order_remind_remind_2);
        mRemindDialog.setTitlesText("平台审核中");
        mRemindDialog.setDetailText("");

        mResumeDialog = TosPopupDialog.newInstance(getContext()).setMsg("是否确定取消挂起？");

        mScorePopup = new OrderScorePopup(getContext(), R.layout.popup_order_score);
    }

    /**
     * 使用聊天id进入聊天页面
     */
    private static final int REQUEST_GROUPCHATID = 4;

    /**
     * Request codes 1, 2, 4, 5 and 6 are distinct so that onSucceed and onFailed can tell the
     * responses apart, and any new code must stay unique. The order id is set as the tag so that
     * the result handler knows which order it concerns.
     */
    private void getGroupChatIdRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGroupChatIdUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        request.setTag(orderId);
        doHttpRequest(REQUEST_GROUPCHATID, request, false, false);
    }

    /**
     * Any non-null data is taken as the chat id through toString and opens the group chat page.
     * Null data starts the contact-service request instead, so orders without a chat take two
     * round trips.
     */
    private void parseGroupChatIdResult(BaseEntity resp, int orderId) {
        if (resp.data != null) {
            String chatId = resp.data.toString();
            Navigation.goGroupChatPage(getContext(), 2, chatId, false);
        } else {
            getContactServiceRequest(orderId);
        }
    }

    /**
     * 联系客服
     */
    private static final int REQUEST_CONTACTSERVICE = 5;

    /**
     * No tag is set here because the result only needs the phone number from the response data.
     */
    private void getContactServiceRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getContactServiceUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(REQUEST_CONTACTSERVICE, request, false, false);
    }

    private void parseContactServiceResult(BaseEntity resp) {
        // A missing or empty phone string shows nothing.
        final String phone = resp.data == null ? "" : resp.data.toString();
        // On success the shared call dialog is rebuilt with the phone number, and its dial button
        // passes that same number to the system phone page.
        if (phone.length() > 0) {
            mCallDialog.setTitle("联系客服")
                    .setMsg(phone)
                    .setRightButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigation.goSystemPhonePage(getContext(), phone);
                        }
                    })
                    .setLeftButton("取消", null)
                    .showAtCenter(mConvertView);
        }
    }

    /**
     * 取消挂起
     */
    private static final int REQUEST_HANGUPCANCEL = 6;

    /**
     * Sends only the id. The order to update is found later through the "tosGoodsOrder" object
     * stored at confirm time.
     */
    private void getHangupCancelRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getHangupCancelUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(REQUEST_HANGUPCANCEL, request, false, false);
    }

    private void parseHangupCancelResult() {
        // Clears the hang-up flag on the stored order so that button 1 switches back to hang-up on
        // the redraw. If nothing is stored, only the toast and redraw happen.
        TosGoodsOrder order = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        if (order != null) {
            order.setHangUpStatus(0);
        }
        ToastUtils.showShortToast("取消成功");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消订单
     */
    private static final int REQUEST_CANCELORDER = 1;

    /**
     * Sends the reason name and remark chosen in the cancel popup along with the order and goods
     * ids.
     */
    private void postCancelOrderRequest(int orderId, int goodsId, String reasonName, String reasonRemark) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCancelOrderUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("goodsId", goodsId);
        request.add("cancelReason", reasonName);
        request.add("cancelRemark", reasonRemark);
        request.setTag(orderId);
        doHttpRequest(REQUEST_CANCELORDER, request, false, false);
    }

    private void parseCancelOrderResult() {
        ToastUtils.showShortToast("取消成功");

        // The row was removed by the order id carried in the request tag. A
        // full refresh then follows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 退回订单(取消接单)
     */
    private static final int REQUEST_RETURNORDER = 2;

    /**
     * Returning an order sends only its id, with the same tag used for row removal.
     */
    private void postReturnOrderRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postReturnOrderUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.setTag(orderId);
        doHttpRequest(REQUEST_RETURNORDER, request, false, false);
    }

    private void parseReturnOrderResult() {
        ToastUtils.showShortToast("退回成功");
        // This uses the same rule as the cancel result: the row with the request's order id
        // was dropped from mList and the whole list is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first entry with a matching id and stops, so indices never shift in the middle
     * of the loop. With ids [3, 7, 9] and orderId 7, the list becomes [3, 9]. An unknown id leaves
     * the list unchanged.
     */
    private void removeOrderById(int orderId) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == orderId) {
                mList.remove(i);
                return;
            }
        }
    }
}
