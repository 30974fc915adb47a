/*
 * Lets the user browse goods categories, in single or multi-select mode, and returns the selection
 * to the caller. initData hands the preselected ids and the mode to the presenter and loads the
 * first level. The presenter drives the list through setAdapter and showSubmit, and through
 * showLoading and hideLoading, which set the type flag. Both the toolbar back button and the
 * system back key go through onBack. That method returns the selected categories when type is 1,
 * and otherwise asks the presenter to refresh the list.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.issue.DaggerIssueSelectCategoryComponent;
import com.melvolio.o2o.di.module.issue.IssueSelectCategoryModule;
import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.presenter.issue.IssueSelectCategoryPresenter;

import java.util.List;

public class SelectCategoryActivity extends WEActivity<IssueSelectCategoryPresenter> implements IssueSelectCategoryContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rv_select_category)
    RecyclerView rvSelectCategory;
    /**
     * Caller's request code; only 1005 changes the code that launchActivity returns.
     */
    private int requestCode;
    /**
     * Navigation flag read by onBack: showLoading sets it to 1 and hideLoading sets it to 2, so it
     * reflects whichever of the two the presenter called last.
     */
    private int type = 1;
    /**
     * Category group from the "category" extra, default 1, passed to the presenter's first load.
     */
    private int category=1;

    @Override
    public void showLoading() {
        type = 1;
    }

    @Override
    public void hideLoading() {
        type = 2;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

        // Request code 1005 answers with result code 2005; any other value, including a missing
        // extra (0), answers with 5000.
        if (requestCode == 1005) {
            setResult(2005, intent);
        } else {
            setResult(5000, intent);
        }
        finish();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        UiUtils.configRecycleView(rvSelectCategory, new LinearLayoutManager(this));
        rvSelectCategory.setAdapter(adapter);
    }

    @Override
    public void showSubmit(boolean isShow) {
        tvActionSubmit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.issue_select_category_activity, null, false);
    }

    @Override
    protected void initData() {
        boolean multiSelect = getIntent().getBooleanExtra("multiSelect", false);
        tvTitle.setText(multiSelect ? "服务范围" : "选择分类");
        if (getIntent() != null) {
            requestCode = getIntent().getIntExtra("RequestCode", 0);
        }

        String ids = getIntent().getStringExtra("ids");
         category = getIntent().getIntExtra("category", 1);

        // The preselected ids are set on the presenter before setMultiSelect and the first load,
        // so that load can use them.
        mPresenter.ids = ids;
        mPresenter.setMultiSelect(multiSelect);
        // Loads the top level (0) of the given category group.
        mPresenter.getGoodsType(0, category);
        // The save button starts hidden; the presenter reveals it through showSubmit.
        showSubmit(false);
        tvActionSubmit.setText("保存");
        // Saving stores the current selection in the presenter and then refreshes the list; the
        // toast is shown before the save runs, whatever its outcome.
        tvActionSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.makeText("服务范围修改成功");
                mPresenter.saveSelectData();
                mPresenter.notifyDataChanged();
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerIssueSelectCategoryComponent.builder().appComponent(appComponent).issueSelectCategoryModule(new IssueSelectCategoryModule(this)).build().inject(this);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBack();
    }

    /**
     * The system back key is routed through the same logic as the toolbar back button, so it never
     * simply closes the screen.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {

        // With type 1 the screen finishes with RESULT_OK; otherwise back only refreshes the list
        // and the screen stays open.
        if (type == 1) {
            List<SelectCategory> categoryList = mPresenter.getSelectCategorys();
            Intent intent = new Intent();
            StringBuffer ids = new StringBuffer();
            StringBuffer names = new StringBuffer();
            for (SelectCategory sc : categoryList) {
                // Every entry gets a trailing comma: ids 3 and 7 give "3,7,", and an empty
                // selection gives "".
                ids.append(sc.getId()).append(",");
                names.append(sc.getName()).append(",");
            }
            intent.putExtra("ids", ids.toString());
            intent.putExtra("names", names.toString());

            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            mPresenter.notifyDataChanged();
        }
    }
}
