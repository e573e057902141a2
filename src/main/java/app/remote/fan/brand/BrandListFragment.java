/*
 * Shows two three-column grids of brand names: supported brands, whose click moves the hosting
 * activity on, and unsupported brands. The unsupported grid appears only while the stored
 * "onlyShowSupportBrand" preference is false. The screen width is measured once and cached, and
 * both adapters use it to size their cells. Views are looked up through the activity, so the ids
 * must be in the activity's view tree when initBaseView runs.
 */
package app.remote.fan.brand;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remotecontrolfan.ui.FindBrandFanActivity;
import com.raldator.remotecontrolfan.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandListFragment extends BFYBaseFragment {

    //支持品牌列表
    public List<String> allowBrands = new ArrayList<String>() {{
        // Double-brace initialisation builds an anonymous ArrayList subclass, and the order of the
        // entries is the order in which the grid shows them.
        add("白朗");
        add("灿坤");
        add("长城");
        add("华生");
        add("汇成");
        add("科隆");
        add("富士宝");
        add("丝雨");
        add("远东");
        add("嘉仪");
        add("顺光");
    }};

    //不支持品牌列表
    public List<String> banBrands = new ArrayList<String>() {{
        // These names go to an adapter in unsupported mode, so tapping any of them only shows a
        // toast.
        add("美的");
        add("奥克斯");
        add("格力");
        add("松下");
        add("海尔");
        add("长虹");
        add("小天鹅");
        add("三菱");
        add("飞利浦");
        add("先锋");
        add("康佳");
        add("海信");
    }};

    public int screenWidth;
    public RecyclerView allowList;
    public RecyclerView banList;
    public BrandAdapter allowAdapter;
    public BrandAdapter banAdapter;

    /**
     * Zero means the width is not measured yet. The first call reads the default display's pixel
     * width, and later calls return the cached value even when they pass a different activity.
     */
    public final int getScreenWidth(Activity activity) {
        if (screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_brand_remote_control_fan;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        allowList = requireActivity().findViewById(R.id.rv_allow);
        banList = requireActivity().findViewById(R.id.rv_ban);
        // Three spans per row match BrandAdapter's cell width of itemWidth / 3.
        allowList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        banList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        allowAdapter = new BrandAdapter(requireContext(), allowBrands, true, getScreenWidth(requireActivity()), new BrandAdapter.BrandClickListener() {
            @Override
            public void onBrandClick() {
                // Moves on only when the host is FindBrandFanActivity; under any other host the
                // tap does nothing.
                if (requireActivity() instanceof FindBrandFanActivity) {
                    ((FindBrandFanActivity) requireActivity()).navigateNext();
                }
            }
        });
        allowList.setAdapter(allowAdapter);
        // The default is false, so the unsupported brands show unless the preference was stored as
        // true.
        boolean isOnlyShowSupport = PreferenceUtil.getBoolean("onlyShowSupportBrand", false);
        if (!isOnlyShowSupport) {
            // This empty listener never runs, because an adapter built with supported false
            // handles clicks with a toast.
            banAdapter = new BrandAdapter(requireContext(), banBrands, false, getScreenWidth(requireActivity()), new BrandAdapter.BrandClickListener() {
                @Override
                public void onBrandClick() {
                }
            });
            banList.setAdapter(banAdapter);
        } else {
            // Hides both the grid and its heading. In this branch banAdapter stays null.
            banList.setVisibility(View.GONE);
            requireActivity().findViewById(R.id.tv_ban).setVisibility(View.GONE);
        }
    }
}
