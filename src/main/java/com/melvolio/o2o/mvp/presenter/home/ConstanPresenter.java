/*
 * Shows the signed-in user's contacts in a paged list of swipeable rows, and handles calling,
 * deleting, renaming and opening a contact's home page. The constructor builds a BaseQuickAdapter
 * over contactList, sets up the click and swipe listeners on each row, turns on load-more and
 * gives the adapter to the view. getContansList fills the list, and each load-more request calls
 * it again for the next page. getContansList, deteConstanList and updateConstanIndex all send the
 * token and user id through the model on an IO thread. On the main thread they change contactList
 * or a ContactVo in place and refresh the adapter, which reads that same list; errors go to the
 * shared RxErrorHandler.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.GlideCircleTransform;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.ta.utdid2.android.utils.StringUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.contract.home.ConstanContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.ContactVo;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@FragmentScope
public class ConstanPresenter extends BasePresenter<ConstanContract.Model, ConstanContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ConstanPresenter(ConstanContract.Model model, ConstanContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        mAppManager = appManager;
        mErrorHandler = handler;
        // Java runs field initializers after super() and before the rest of this body, so the
        // adapter wraps a non-null contactList, and load-more gets pageSize 10, even though those
        // fields are declared further down.
        mAdapter = new BaseQuickAdapter<ContactVo>(R.layout.message_contact_item, contactList) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, final ContactVo contact) {

                // Each row's root view is cast to SwipeLayout, so the row layout must have a
                // SwipeLayout at its root or this cast throws.
                SwipeLayout sl = (SwipeLayout) baseViewHolder.getConvertView();
                TextView tv_name_modity = baseViewHolder.getView(R.id.tv_name_modity);
                TextView tv_name_dete = baseViewHolder.getView(R.id.tv_name_dete);
                TextView tv_contract_name = baseViewHolder.getView(R.id.tv_contract_name);
                TextView tv_contract_phone = baseViewHolder.getView(R.id.tv_contract_phone);
                ImageView image_name_call = baseViewHolder.getView(R.id.image_name_call);
                ImageView iv_contract_head_img = baseViewHolder.getView(R.id.iv_contract_head_img);
                RelativeLayout rela_line=baseViewHolder.getView(R.id.rela_line);
                // For registered contacts, Glide loads the avatar URL, caches it on disk and crops
                // it to a circle; other contacts show only the placeholder image.
                if(isExist(contact.getIsExist())){
                    Glide.with(WEApplication.getContext()).load(contact.getAvator()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.new_head_unselected).transform(new BitmapTransformation[]{new GlideCircleTransform(WEApplication.getContext())})
                            .into(iv_contract_head_img);
                }else{
                    iv_contract_head_img.setImageResource(R.mipmap.new_head_unselected);
                }
                tv_contract_name.setText(contact.getName());
                // A nickname is added in parentheses, so name A with nickname B shows as "A(B)";
                // an empty nickname leaves the name as it is.
                if (!StringUtils.isEmpty(contact.getNickname())){
                    tv_contract_name.append("("+contact.getNickname()+")");
                }
                tv_contract_phone.setText(contact.getMobile());
                image_name_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call(contact.getMobile());
                    }
                });
                tv_name_dete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Only the mobile number goes to the server, but the ContactVo is kept so
                       // that this same object can be taken out of contactList on success.
                       deteConstanList(contact.getMobile(),contact);
                    }
                });
                tv_name_modity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view receives the row's own ContactVo; updateConstanIndex changes
                        // that object directly, so passing the same instance back makes the edit
                        // appear in this row.
                        mRootView.showModty(contact);
                    }
                });
                //打开新的侧滑项前先收起已展开的项
                sl.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        // When a row starts to open, every layout in openedItems is closed with
                        // animation and the list is emptied; onOpen then adds the new row, so
                        // normally only one row is open at a time.
                        for (int i = 0; i < openedItems.size(); i++) {
                            openedItems.get(i).close(true);
                        }
                        openedItems.clear();

                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        openedItems.add(layout);
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        openedItems.remove(layout);
                    }
                });

                rela_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only registered contacts open the home page, using their user id and 1;
                        // for anyone else a toast says the user has not registered.
                        if(isExist(contact.getIsExist())){
                            Navigation.goCommonHomePage(mAppManager.getCurrentActivity(),contact.getContactUserId(),1);
                        }else{
                            UiUtils.makeText("该用户未注册APP");
                        }
                    }
                });

            }
        };
        // Load-more starts on with page size 10; each request from it fetches the next page and
        // adds to the list without clearing it.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getContansList(false);
            }
        });
        // The adapter is handed over while this presenter is still being built, so the view must
        // already accept setAdapter at that point.
        mRootView.setAdapter(mAdapter);
    }

    /**
     * 判断该用户是否存在
     */
    private boolean isExist(String exit){
        return "1".equals(exit);
    }

    private int index = 1;
    private List<ContactVo> contactList = new ArrayList<>();
    /**
     * Created in the constructor and bound directly to contactList, so every change to that list
     * needs a notify call on this adapter.
     */
    private final BaseQuickAdapter<ContactVo> mAdapter;
    private ArrayList<SwipeLayout> openedItems = new ArrayList<>();
    /**
     * The next page to request, starting at 1; a refresh resets it, and each full page moves it on
     * by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private ContactVo contactVoModel;


    public void getContansList(boolean pullToRefresh) {
        // A refresh restarts at page 1 but keeps the old rows until a successful reply clears
        // them, so a failed refresh leaves the current list on screen.
        if (pullToRefresh) pageIndex = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", TosUserInfo.getInstance().getToken());
        map.put("pageIndex", pageIndex);
        // The user id is sent as its own argument; the token and page number go in the map.
        mModel.getConstanList(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showLoading();

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {

                    @Override
                    public void call() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ContactVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ContactVo>> lists) {

                        if (lists.isSuccess()) {
                            if (pullToRefresh) contactList.clear();
                            contactList.addAll(lists.getData());
                            // A full page of 10 moves pageIndex on and keeps load-more open; a
                            // shorter page is treated as the last. Example: replies of 10 and then
                            // 4 items leave pageIndex at 2, contactList at 14 rows and load-more
                            // off.
                            if (lists.getData().size() < 10) {
                                mAdapter.openLoadMore(false);
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                            } else {
                                pageIndex++;
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }
                            // The empty view depends on the whole list after this reply, not on
                            // this page alone; for example, a refresh that returns zero rows shows
                            // it.
                            if (contactList.size() == 0) {
                                mRootView.showEmityView(true);
                            } else {
                                mRootView.showEmityView(false);
                            }
                        } else if (!pullToRefresh) {
                            // Load-more stays off until a refresh, so a failing page is not asked for again at once.
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent passes the error to RxErrorHandler; a failed load-more also
                        // ends loading with false, as an unsuccessful reply does, while a failed
                        // refresh leaves load-more as it was.
                        super.onError(e);
                        if (!pullToRefresh) mAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                });
    }

    public void deteConstanList(final String mobile,final ContactVo contactVo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", TosUserInfo.getInstance().getToken());
        map.put("mobile", mobile);
        mModel.deteleConstanIndex(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> result) {
                        // Only status "200" removes the row; any other status leaves contactList
                        // unchanged. List.remove(Object) drops the first element equal to
                        // contactVo.
                        if (result.getStatus().equals("200")){
                            contactList.remove(contactVo);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    public void updateConstanIndex(final String phone,final String nickName,final ContactVo contactVo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", TosUserInfo.getInstance().getToken());
        map.put("mobile", phone);
        map.put("nickname", nickName);
        mModel.updateConstanIndex(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> result) {
                        // The nickname is written into the same ContactVo that contactList holds,
                        // so the redraw shows the new "(nickname)" suffix without reloading the
                        // list.
                        if (result.getStatus().equals("200")){
                            contactVo.setNickname(nickName);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    private void call(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // new-task flag lets the intent start from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UiUtils.startActivity(intent);
    }
}
