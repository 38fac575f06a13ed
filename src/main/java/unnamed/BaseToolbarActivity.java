/*
 * Base activity that wraps each subclass page inside a shared toolbar frame. onCreate runs a fixed
 * sequence: it registers the class name with ActivityTrackingApplication, calls initContext, then
 * initToolbar, which installs the frame layout and finds its views. If checkIntentExtras accepts
 * the extras, it continues with setContentView(getLayoutId()), initData, bindViews and initEvents;
 * otherwise the activity finishes. The overridden setContentView methods place the page inside
 * childPageContainer rather than replacing the frame, so they only work after initToolbar. Back
 * presses are first offered to BaseFragment children.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cloudinjecu.R;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseToolbarActivity extends SwipeBackActivity {

    /**
     * Set to this activity in initContext.
     */
    public Context activity;

    /**
     * Assigned in onCreate before initToolbar; setContentView(int) depends on it.
     */
    public LayoutInflater layoutInflater = null;

    /**
     * 子页面容器父类
     */
    public ViewGroup childPageContainer = null;
    /**
     * Released in onDestroy if a subclass has assigned it.
     */
    public Unbinder unbinder;

    public TextView toolbarTitle = null;
    /**
     * Cleared by setToolbarTitle whenever toolbarTitle is set.
     */
    public TextView leftToolbarTitle = null;
    /**
     * 右侧菜单图标
     */
    public ImageView toolbarRightImage = null;
    /**
     * 搜索
     */
    public ImageView toolbarSearchImage = null;
    /**
     * 左侧菜单图标
     */
    public ImageView toolbarBackImage = null;
    /**
     * 头部导航菜单布局
     */
    public RelativeLayout actionToolbarBar = null;

    /**
     * 是否激活返回按钮
     */
    public boolean backEnabled = true;

    /**
     * Must run before any setContentView call, since it fills childPageContainer. It uses
     * super.setContentView so the frame itself is not nested into the container. It is final, so
     * subclasses cannot replace it.
     */
    public final void initToolbar() {
        super.setContentView(R.layout.activity_framework);

        childPageContainer = findViewById(ViewIds.childPage);
        actionToolbarBar = findViewById(ViewIds.action_toolbar_bar);
        toolbarTitle = findViewById(ViewIds.toolbar_title);
        toolbarRightImage = findViewById(ViewIds.iv_toolbar_right_img);
        toolbarSearchImage = findViewById(ViewIds.iv_toolbar_search_img);
        leftToolbarTitle = findViewById(ViewIds.left_toolbar_title);

        // When backEnabled is false the whole bar is hidden and toolbarBackImage stays null, which
        // setTitleColor checks for. A subclass must set the flag before this point, e.g. in a
        // field initializer or an initContext override.
        if (!backEnabled) {
            actionToolbarBar.setVisibility(View.GONE);
            return;
        }

        toolbarBackImage = findViewById(ViewIds.iv_toolbar_back);
        // The back icon goes through the same fragment-aware onBackPressed as the system back key.
        toolbarBackImage.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Binds the subclass's annotated views; it runs after setContentView so the page's views
     * exist.
     */
    public void bindViews() {
        ButterKnife.bind(this);
    }

    public void initContext() {
        activity = this;
        // Swipe-to-go-back is off by default; a subclass can turn it on again after calling super.
        setSwipeBackEnable(false);
    }

    @Override
    public void onBackPressed() {
        // The first BaseFragment whose handleBackPressed returns true consumes the press, and
        // fragments of other types are skipped. If none consumes it, the activity finishes and
        // runs its shared-element exit transition when there is one.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (EmptyUtils.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    if (((BaseFragment) fragment).handleBackPressed())
                        return;
                }
            }
        }
        supportFinishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy under the same class-name key.
        ActivityTrackingApplication.addActivity(getClass().getName());

        layoutInflater = LayoutInflater.from(this);

        initContext();
        initToolbar();

        // A false return finishes the activity before the page layout, data or events are set up;
        // initToolbar has already run.
        if (checkIntentExtras(getIntent().getExtras())) {
            int layoutId = getLayoutId();
            // A layout id of 0 means the subclass supplies no layout, so only the toolbar frame is
            // shown unless initData adds content.
            if (layoutId != 0) {
                setContentView(layoutId);
            }
            initData();
            bindViews();
            initEvents();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTrackingApplication.removeActivity(getClass().getName());
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish is called first, then the superclass also handles the up navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 检查AT要求传递的参数，如果出错返回false;如果没有依赖参数，直接返回true
     */
    public boolean checkIntentExtras(Bundle extras) {
        return true;
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 初始化事件监听器
     */
    public void initEvents() {
    }

    /**
     * leftToolbarTitle is cleared so only one title shows. Nothing happens if initToolbar has not
     * run.
     */
    public void setToolbarTitle(String newTitle) {
        if (this.toolbarTitle != null) {
            this.toolbarTitle.setText(newTitle);

            this.leftToolbarTitle.setText("");
        }
    }

    /**
     * Applies the color to both titles and tints the back icon. Unlike the other setters, it needs
     * initToolbar to have run.
     */
    @Override
    public void setTitleColor(int titleColor) {
        toolbarTitle.setTextColor(titleColor);

        leftToolbarTitle.setTextColor(titleColor);

        // The back icon drawable is wrapped before tinting so it can take the title color; a
        // toolbar set up without the back button has no icon to tint.
        if (toolbarBackImage != null) {
            Drawable backDrawable = DrawableCompat.wrap(toolbarBackImage.getDrawable());
            DrawableCompat.setTint(backDrawable, titleColor);
            toolbarBackImage.setImageDrawable(backDrawable);
        }
    }

    /**
     * These toolbar setters ignore calls made before initToolbar has found the views.
     */
    public void setRightImageVisible(boolean visible) {
        if (this.toolbarRightImage != null)
            this.toolbarRightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImageResource(int id) {
        if (this.toolbarRightImage != null)
            this.toolbarRightImage.setImageResource(id);
    }

    public void setRightImageClickListener(View.OnClickListener onClickListener) {
        if (this.toolbarRightImage != null)
            this.toolbarRightImage.setOnClickListener(onClickListener);
    }

    public void setSearchImageVisible(boolean visible) {
        if (this.toolbarSearchImage != null)
            this.toolbarSearchImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSearchImageResource(int id) {
        if (this.toolbarSearchImage != null)
            this.toolbarSearchImage.setImageResource(id);
    }

    public void setSearchImageClickListener(View.OnClickListener onClickListener) {
        if (this.toolbarSearchImage != null)
            this.toolbarSearchImage.setOnClickListener(onClickListener);
    }

    /**
     * Also updates backEnabled, so the flag follows the bar's visibility. If the bar was hidden
     * during initToolbar, the back button listener is still not attached.
     */
    public void setActionBarVisible(boolean visible) {
        backEnabled = visible;
        if (this.actionToolbarBar != null)
            this.actionToolbarBar.setVisibility(backEnabled ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against the container.
        View view = layoutInflater.inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // Any previous page view is removed first, so the container holds one page at a time.
        if (childPageContainer.getChildCount() > 0) {
            childPageContainer.removeAllViews();
        }
        childPageContainer.addView(view);
    }

    /**
     * Empty hook; subclasses override it to react to page refresh events.
     */
    public void onEvent(PageRefreshEvent pageRefreshEvent) {
    }


}
