/*
 * Resolves data binding requests for ten layouts of this package. getDataBinder turns a layout
 * resource id into a local number from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against that layout's "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from the same tag string back to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names the fourteen variable ids.
 * collectDependencies returns three further mappers. Layouts absent from the tables here give null
 * from getDataBinder and 0 from getLayoutId.
 */
package com.torvera.android.torvera_tv.core;

import util.MapPairs;

import text.TagErrorMessages;

import com.torvera.android.torvera_tv.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBindingImpl;
import app.binding2.CardItemBindingImpl;
import app.binding2.EcProductCartButtonBinding;
import bindings.ItemEcPurchaseHistoryBinding;
import bindings.ItemEcPurchaseHistoryDetailBinding;
import bindings.ItemLiveRecipeListBinding;
import bindings.ItemPagingErrorBinding;
import bindings.ItemPagingLoadingBinding;
import app.binding2.ProgressButtonBinding;
import app.binding2.TextBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers 1 to 10. The lookup table and the switch in getDataBinder use the same
     * values as literals, so renumbering a constant here changes neither of them.
     */
    private static final int LAYOUT_ECPRODUCTCARTBUTTON = 1;
    private static final int LAYOUT_ITEMECPURCHASEHISTORY = 2;
    private static final int LAYOUT_ITEMECPURCHASEHISTORYDETAIL = 3;
    private static final int LAYOUT_ITEMLIVERECIPELIST = 4;
    private static final int LAYOUT_ITEMPAGINGERROR = 5;
    private static final int LAYOUT_ITEMPAGINGLOADING = 6;
    private static final int LAYOUT_ITEMPAGINGSTATE = 7;
    private static final int LAYOUT_V3ECPRODUCTCARTBUTTON = 8;
    private static final int LAYOUT_VIEWLOADING = 9;
    private static final int LAYOUT_VIEWRETRY = 10;
    /**
     * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for an id that
     * was never put, and getDataBinder treats that as a layout it does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    /**
     * Variable id to name table for convertBrIdToString. Id 0 is "_all", and ids 1 to 13 take the
     * remaining names in alphabetical order, for fourteen entries in all.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            SparseArray<String> result = new SparseArray<>(14);
            sKeys = result;
            result.put(0, "_all");
            sKeys.put(1, "cart");
            sKeys.put(2, "clickRetry");
            sKeys.put(3, "ecReceipt");
            sKeys.put(4, "ecReceiptOrder");
            sKeys.put(5, "isError");
            sKeys.put(6, "isLoading");
            sKeys.put(7, "listener");
            sKeys.put(8, "message");
            sKeys.put(9, "orderStatusColorResId");
            sKeys.put(10, "orderStatusResId");
            sKeys.put(11, "recipe");
            sKeys.put(12, "v3Cart");
            sKeys.put(13, "visible");
        }
    }

    /**
     * Tag string to resource id table for getLayoutId. Its ten keys are the same "layout/<name>_0"
     * strings that the switch in getDataBinder compares against the view tag.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            // sKeys is assigned before the five calls below because they pass sKeys, which would
            // still be null otherwise; the capacity of 10 fits the two entries each call adds.
            HashMap<String, Integer> result = new HashMap<>(10);
            sKeys = result;
            // Each call registers two tag-to-layout entries
            MapPairs.putPairs(R.layout.ec_product_cart_button, sKeys, "layout/ec_product_cart_button_0", R.layout.item_ec_purchase_history, "layout/item_ec_purchase_history_0");
            MapPairs.putPairs(R.layout.item_ec_purchase_history_detail, sKeys, "layout/item_ec_purchase_history_detail_0", R.layout.item_live_recipe_list, "layout/item_live_recipe_list_0");
            MapPairs.putPairs(R.layout.item_paging_error, sKeys, "layout/item_paging_error_0", R.layout.item_paging_loading, "layout/item_paging_loading_0");
            MapPairs.putPairs(R.layout.item_paging_state, sKeys, "layout/item_paging_state_0", R.layout.v3_ec_product_cart_button, "layout/v3_ec_product_cart_button_0");
            MapPairs.putPairs(R.layout.view_loading, sKeys, "layout/view_loading_0", R.layout.view_retry, "layout/view_retry_0");
        }
    }

    static {
        // One entry per local number. For example, R.layout.view_retry maps to 10, so
        // getDataBinder called with that id takes case 10.
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.ec_product_cart_button, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_purchase_history, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_purchase_history_detail, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_recipe_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paging_error, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paging_loading, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paging_state, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3_ec_product_cart_button, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_retry, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 holds the base adapters mapper plus the appsync and graphql package mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
        result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reads InnerBrLookup: 5 gives "isError", while 14 or a negative id is absent and gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. When the id is known,
     * an untagged view throws RuntimeException and a tag that differs from "layout/<name>_0"
     * throws IllegalArgumentException; otherwise a new binding for that layout is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive local number goes on to the tag check; an unknown id gets 0 from the
        // table and skips straight to the final null return.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // There is no default branch. The table holds only 1 to 10, and each of those
                // cases either returns or throws, so control never leaves the switch normally.
                switch (localizedLayoutId) {
                    case 1:
                        // The tag must equal this string exactly. A view tagged
                        // "layout/item_paging_error_0" that arrives here with the cart button's
                        // layout id throws IllegalArgumentException instead of getting the other
                        // layout's binding.
                        if ("layout/ec_product_cart_button_0".equals(tag)) {
                            Object viewsWithIds = EcProductCartButtonBinding.sViewsWithIds;
                            // The reads below use indices 0 to 13, which matches the count of 14
                            // passed here, and element 0 is cast to ConstraintLayout.
                            Object[] mapBindings = MapperBindings.mapBindings(component, view, 14, null, EcProductCartButtonBinding.sViewsWithIds);
                            // Each cast checks the view type at its index, so a view of another
                            // type there throws ClassCastException before any binding exists.
                            View firstView = (View) mapBindings[2];
                            TextView sixthText = (TextView) mapBindings[11];
                            Group secondGroup = (Group) mapBindings[5];
                            ImageView imageView = (ImageView) mapBindings[12];
                            Space secondSpace = (Space) mapBindings[13];
                            Space firstSpace = (Space) mapBindings[8];
                            View secondView = (View) mapBindings[6];
                            Group firstGroup = (Group) mapBindings[1];
                            TextView thirdText = (TextView) mapBindings[7];
                            TextView secondText = (TextView) mapBindings[4];
                            TextView fourthText = (TextView) mapBindings[9];
                            TextView firstText = (TextView) mapBindings[3];
                            TextView fifthText = (TextView) mapBindings[10];
                            // The constructor takes six of the mapped views in its own order,
                            // indices 2, 5, 12, 1, 4 and 3, rather than in index order.
                            EcProductCartButtonBinding binding = new EcProductCartButtonBinding(component, view, firstView, secondGroup, imageView, firstGroup, secondText, firstText);
                            // -1 sets all 64 bits of the dirty flag word before invalidateAll
                            // runs.
                            binding.mDirtyFlags = -1L;
                            // Tags are cleared only after the constructor has received the views,
                            // first through the binding's fields and then on element 0.
                            binding.firstView.setTag(null);
                            binding.secondGroup.setTag(null);
                            binding.firstGroup.setTag(null);
                            binding.secondText.setTag(null);
                            binding.firstText.setTag(null);
                            ((ConstraintLayout) mapBindings[0]).setTag(null);
                            // Every case that calls mapBindings ends the same way: dirty flags
                            // set, tags cleared, then setRootTag and finally invalidateAll.
                            MapperBindings.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        // Reached when the layout id is ec_product_cart_button but the tag is some
                        // other object; that tag goes to TagErrorMessages.build along with the
                        // message prefix.
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for ec_product_cart_button is invalid. Received: "));
                    case 2:
                        if ("layout/item_ec_purchase_history_0".equals(tag)) {
                            Object viewsWithIds = ItemEcPurchaseHistoryBinding.sViewsWithIds;
                            // Indices 0 to 10 are read below, matching the count of 11, and
                            // element 0 is cast to MaterialCardView.
                            Object[] mapBindings2 = MapperBindings.mapBindings(component, view, 11, null, ItemEcPurchaseHistoryBinding.sViewsWithIds);
                            Barrier barrier = (Barrier) mapBindings2[9];
                            ImageView secondImage = (ImageView) mapBindings2[8];
                            ImageView firstImage = (ImageView) mapBindings2[1];
                            Space space = (Space) mapBindings2[10];
                            TextView sixthText = (TextView) mapBindings2[7];
                            TextView thirdText = (TextView) mapBindings2[4];
                            TextView fifthText = (TextView) mapBindings2[6];
                            TextView fourthText = (TextView) mapBindings2[5];
                            TextView firstText = (TextView) mapBindings2[2];
                            TextView secondText = (TextView) mapBindings2[3];
                            ItemEcPurchaseHistoryBinding binding = new ItemEcPurchaseHistoryBinding(component, view, firstImage, thirdText, fifthText, fourthText, firstText, secondText);
                            binding.mDirtyFlags = -1L;
                            binding.firstImage.setTag(null);
                            ((MaterialCardView) mapBindings2[0]).setTag(null);
                            binding.thirdText.setTag(null);
                            binding.fifthText.setTag(null);
                            binding.fourthText.setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            MapperBindings.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for item_ec_purchase_history is invalid. Received: "));
                    case 3:
                        if ("layout/item_ec_purchase_history_detail_0".equals(tag)) {
                            Object viewsWithIds = ItemEcPurchaseHistoryDetailBinding.sViewsWithIds;
                            // A count of 7 covers indices 0 to 6. Element 0 is again a
                            // MaterialCardView, and the constructor takes indices 1, 4, 2 and 3.
                            Object[] mapBindings3 = MapperBindings.mapBindings(component, view, 7, null, ItemEcPurchaseHistoryDetailBinding.sViewsWithIds);
                            Barrier barrier = (Barrier) mapBindings3[5];
                            ImageView imageView = (ImageView) mapBindings3[1];
                            Space space = (Space) mapBindings3[6];
                            TextView thirdText = (TextView) mapBindings3[4];
                            TextView firstText = (TextView) mapBindings3[2];
                            TextView secondText = (TextView) mapBindings3[3];
                            ItemEcPurchaseHistoryDetailBinding binding = new ItemEcPurchaseHistoryDetailBinding(component, view, imageView, thirdText, firstText, secondText);
                            binding.mDirtyFlags = -1L;
                            binding.imageView.setTag(null);
                            ((MaterialCardView) mapBindings3[0]).setTag(null);
                            binding.thirdText.setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            MapperBindings.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for item_ec_purchase_history_detail is invalid. Received: "));
                    case 4:
                        if ("layout/item_live_recipe_list_0".equals(tag)) {
                            // Built from component and view alone. For this layout, and likewise
                            // in cases 7, 9 and 10, this method runs no mapBindings, tag clearing,
                            // dirty flag setting, setRootTag or invalidateAll.
                            return new ItemLiveRecipeListBinding(component, view);
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for item_live_recipe_list is invalid. Received: "));
                    case 5:
                        if ("layout/item_paging_error_0".equals(tag)) {
                            Object viewsWithIds = ItemPagingErrorBinding.sViewsWithIds;
                            // A count of 3 covers indices 0 to 2. The button at 2 and the text at
                            // 1 are cast, and so type-checked, but only element 0 has its tag
                            // cleared.
                            Object[] mapBindings4 = MapperBindings.mapBindings(component, view, 3, null, ItemPagingErrorBinding.sViewsWithIds);
                            Button button = (Button) mapBindings4[2];
                            TextView textView = (TextView) mapBindings4[1];
                            // This constructor takes a leading 0, then view, then component, an
                            // order unlike cases 1 to 3; case 6 uses the same form.
                            ItemPagingErrorBinding binding = new ItemPagingErrorBinding(0, view, component);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) mapBindings4[0]).setTag(null);
                            MapperBindings.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for item_paging_error is invalid. Received: "));
                    case 6:
                        if ("layout/item_paging_loading_0".equals(tag)) {
                            Object viewsWithIds = ItemPagingLoadingBinding.sViewsWithIds;
                            Object[] mapBindings5 = MapperBindings.mapBindings(component, view, 2, null, ItemPagingLoadingBinding.sViewsWithIds);
                            ProgressBar progressBar = (ProgressBar) mapBindings5[1];
                            ItemPagingLoadingBinding binding = new ItemPagingLoadingBinding(0, view, component);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) mapBindings5[0]).setTag(null);
                            MapperBindings.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for item_paging_loading is invalid. Received: "));
                    case 7:
                        if ("layout/item_paging_state_0".equals(tag)) {
                            // Unlike cases 1 to 6, the binding class built for item_paging_state
                            // does not carry the layout's name.
                            return new ProgressButtonBinding(component, view);
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for item_paging_state is invalid. Received: "));
                    case 8:
                        if ("layout/v3_ec_product_cart_button_0".equals(tag)) {
                            Object viewsWithIds = CardItemBindingImpl.sViewsWithIds;
                            // Same 14-element shape and index reads as case 1, but the result is a
                            // CardItemBindingImpl built from the views at 2, 5, 12, 1, 4 and 3.
                            Object[] mapBindings6 = MapperBindings.mapBindings(component, view, 14, null, CardItemBindingImpl.sViewsWithIds);
                            View firstView = (View) mapBindings6[2];
                            TextView sixthText = (TextView) mapBindings6[11];
                            Group secondGroup = (Group) mapBindings6[5];
                            ImageView imageView = (ImageView) mapBindings6[12];
                            Space secondSpace = (Space) mapBindings6[13];
                            Space firstSpace = (Space) mapBindings6[8];
                            View secondView = (View) mapBindings6[6];
                            Group firstGroup = (Group) mapBindings6[1];
                            TextView thirdText = (TextView) mapBindings6[7];
                            TextView secondText = (TextView) mapBindings6[4];
                            TextView fourthText = (TextView) mapBindings6[9];
                            TextView firstText = (TextView) mapBindings6[3];
                            TextView fifthText = (TextView) mapBindings6[10];
                            CardItemBindingImpl binding = new CardItemBindingImpl(component, view, firstView, secondGroup, imageView, firstGroup, secondText, firstText);
                            binding.mDirtyFlags = -1L;
                            // Tags are cleared through this class's fields rootView, groupHeader,
                            // groupDetail, titleView and subtitleView, and then on element 0.
                            binding.rootView.setTag(null);
                            binding.groupHeader.setTag(null);
                            binding.groupDetail.setTag(null);
                            binding.titleView.setTag(null);
                            binding.subtitleView.setTag(null);
                            ((ConstraintLayout) mapBindings6[0]).setTag(null);
                            MapperBindings.setRootTag(binding, view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for v3_ec_product_cart_button is invalid. Received: "));
                    case 9:
                        if ("layout/view_loading_0".equals(tag)) {
                            // view_loading gives a TextBindingImpl and view_retry below gives a
                            // ButtonTextBindingImpl, both built from component and view only.
                            return new TextBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for view_loading is invalid. Received: "));
                    case 10:
                        if ("layout/view_retry_0".equals(tag)) {
                            return new ButtonTextBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(TagErrorMessages.build(tag, "The tag for view_retry is invalid. Received: "));
                }
            } else {
                // A known layout id with an untagged view is an error, whereas an unknown id
                // returns null without the tag being read.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only when the local number is 0, that is, when layoutId is not one of the ten
        // layouts in the table.
        return null;
    }

    /**
     * "layout/view_retry_0" returns R.layout.view_retry. A null tag returns 0 before the map is
     * read, and any tag not among the ten keys, such as one without the _0 suffix, also returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Evaluated left to right: a null or empty array returns null before views[0] is touched,
        // and an unknown layout returns null before the tag is read.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout id whose first view has no tag; when that view is
        // tagged, the method returns null above instead of building a binding.
        throw new RuntimeException("view must have a tag");
    }
}
