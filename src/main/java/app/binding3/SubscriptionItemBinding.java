/*
 * Binds an UpcomingEpisode into a subscription card: titles, teacher and cover images, plan labels
 * and icons, on-air and late markers, and the next release date. The public constructor maps the
 * layout's views into a 19-slot array, clears their tags and starts a first full rebind. setItem()
 * or setVariable(68) sets bit 1 and invalidateAll() sets bit 2. executeBindings() handles both
 * alike, adds derived bits 4, 8, 16 and 32 for plan and on-air state, and then updates every view
 * in one block.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvera.android.torvera_tv.R;

import app.compat.ContextUtils;

import app.live.HomeItem.UpcomingEpisode;
import app.live.Plan;
import app.live.ProgramStatus;
import app.ui.ViewBindingsKt;

import java.time.OffsetDateTime;

public final class SubscriptionItemBinding extends CardBaseBinding {

    /**
     * Maps view ids to slots in the mapped array: the card goes to 15, and three more ids go to
     * 16, 17 and 18.
     */
    public static final android.util.SparseIntArray viewIndices;

    public long dirtyFlags;

    /**
     * The only view field declared in this class; the other views are fields of CardBaseBinding.
     */
    public final TextView durationText;

    public SubscriptionItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills 19 slots from the root, where slot 14 becomes durationText and slot 0
        // is the root ConstraintLayout.
        this(component, root, mapBindings(component, root, 19, null, viewIndices));
    }

    private SubscriptionItemBinding(DataBindingComponent component, View root, Object[] objects) {
        // The base receives views by slot: 15 is the CardView, 6, 12 and 5 are image views, and
        // the rest are text views.
        super(component, root, (CardView) objects[15], (ImageView) objects[6], (ImageView) objects[12], (ImageView) objects[5], (TextView) objects[4], (TextView) objects[1], (TextView) objects[9], (TextView) objects[11], (TextView) objects[13], (TextView) objects[7], (TextView) objects[10], (TextView) objects[3], (TextView) objects[2], (TextView) objects[8]);
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared once it has been located in the slot array.
        leftIconView.setTag(null);
        rightIconView.setTag(null);
        imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) objects[14];
        this.durationText = textView;
        this.durationText.setTag(null);
        dateView.setTag(null);
        footerView.setTag(null);
        bodyView.setTag(null);
        badgeView.setTag(null);
        tagView.setTag(null);
        countView.setTag(null);
        durationView.setTag(null);
        ratingView.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        // setRootTag(root) and invalidateAll() run only after every view field is assigned and its tag cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this)  {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UpcomingEpisode item = this.item;
        // Bit 1 comes from setItem() and bit 2 from invalidateAll(), and either one recomputes all
        // values.
        long bindingFlags = dirtyFlags & ((long) 3);

        java.lang.String programFullTitle = null;
        OffsetDateTime startsAt = null;
        java.lang.String teacherImageUrl = null;
        java.lang.String teacherName = null;
        boolean isOnAir = false;
        java.lang.String coverImageUrl = null;
        boolean isFreemium = false;
        boolean isNotOnAir = false;
        java.lang.String partAndTitle = null;
        Plan plan = null;
        java.lang.String promotionalText = null;
        java.lang.String visibility = null;

        if (bindingFlags != ((long) 0)) {
            ProgramStatus programStatus = null;
            String episodeTitle = null;
            int part = 0;

            // With a null item, status and plan stay null and part stays 0, which makes isNotOnAir
            // true and isFreemium false.
            if (item != null) {
                programStatus = item.getStatus();
                episodeTitle = item.getTitle();
                programFullTitle = item.getProgramFullTitle();
                teacherImageUrl = item.getTeacherImageUrl();
                promotionalText = item.getPromotionalText();
                visibility = item.getVisibility();
                plan = item.getContentsPermission();
                part = item.getPart();
                startsAt = item.getStartsAt();
                coverImageUrl = item.getCoverImageUrl();
                teacherName = item.getTeacherName();
            }

            // A null status counts as not on air.
            isOnAir = programStatus == ProgramStatus.ON_AIR;
            isNotOnAir = programStatus != ProgramStatus.ON_AIR;
            isFreemium = plan == Plan.FREEMIUM;
            // Example: part 3 and title "Intro" go to episode_part_and_title as two format
            // arguments, with the part boxed as an Integer.
            java.lang.Object[] arg = new java.lang.Object[2];
            arg[0] = part;
            arg[1] = episodeTitle;

            partAndTitle = tagView.getResources().getString(R.string.episode_part_and_title, arg);
            // Picks bit 32 when not on air and bit 16 otherwise; bit 32 is what later lets the
            // late flag be read.
            if (bindingFlags != ((long) 0)) {
                if (isNotOnAir) {
                    dirtyFlags |= ((long) 32);
                } else {
                    dirtyFlags |= ((long) 16);
                }
            }

            // Picks bit 8 for a freemium plan and bit 4 otherwise; bit 4 is what later lets the
            // gold check run.
            if ((((long)3) & dirtyFlags) != ((long) 0L)) {
                if (isFreemium) {
                    dirtyFlags |= ((long) 8);
                } else {
                    dirtyFlags |= ((long) 4);
                }
            }
        }

        boolean lateVisible = false;
        // isLate() is read only for items that are not on air.
        if ((dirtyFlags & 32) != ((long) 0L)) {
            if (item != null) {
                lateVisible = item.isLate();
            }
        }

        // Freemium or gold subscription
        boolean showPlanIcon = false;
        // Reached only for non-freemium plans, where showPlanIcon becomes true only for
        // GOLD_SUBSCRIPTION.
        if ((dirtyFlags & 4) != ((long) 0)) {
            showPlanIcon = plan == Plan.GOLD_SUBSCRIPTION;
        }

        // Freemium forces showPlanIcon true and on air forces lateVisible false. Example:
        // GOLD_SUBSCRIPTION, not on air and late gives true and true, while FREEMIUM and on air
        // gives true and false.
        if ((dirtyFlags & 3L) != ((long) 0)) {
            if (isFreemium) {
                showPlanIcon = true;
            }
            if (!isNotOnAir) {
                lateVisible = false;
            }
        } else {
            lateVisible = false;
            showPlanIcon = false;
        }
        if ((dirtyFlags & 3L) != ((long) 0L)) {
            ViewBindingsKt.setVisibleIfTrue(leftIconView, showPlanIcon);

            ImageView coverImageView = rightIconView;
            // Both images pass the episode_image_placeholder drawable, loaded from each view's own
            // context, as the third argument to loadImage.
            ViewBindingsKt.loadImage(coverImageView, coverImageUrl, ContextUtils.INSTANCE.getDrawable(coverImageView.getContext(), R.drawable.episode_image_placeholder));

            ImageView teacherImageView = imageView;
            ViewBindingsKt.loadImage(teacherImageView, teacherImageUrl, ContextUtils.INSTANCE.getDrawable(teacherImageView.getContext(), R.drawable.episode_image_placeholder));

            // durationText receives the item's visibility string.
            TextViewBindingAdapter.setText(durationText, visibility);

            ViewBindingsKt.setVisibleIfTrue(dateView, lateVisible);
            ViewBindingsKt.setVisibleIfTrue(footerView, isOnAir);

            TextViewBindingAdapter.setText(bodyView, programFullTitle);
            TextViewBindingAdapter.setText(badgeView, promotionalText);
            TextViewBindingAdapter.setText(tagView, partAndTitle);

            ViewBindingsKt.setPermissionText(countView, plan);
            View labelView = countView;
            int visibility2;
            // countView is VISIBLE (0) for FREEMIUM or GOLD_SUBSCRIPTION and GONE (8) for any
            // other plan, including null.
            if (plan == Plan.FREEMIUM || plan == Plan.GOLD_SUBSCRIPTION) {
                visibility2 = 0;
            } else {
                visibility2 = 8;
            }
            labelView.setVisibility(visibility2);

            ViewBindingsKt.setPermissionText(durationView, plan);
            // durationView goes to setGoneIfTrue with showPlanIcon, while leftIconView got the
            // same value through setVisibleIfTrue.
            ViewBindingsKt.setGoneIfTrue(durationView, showPlanIcon);
            ViewBindingsKt.setVisibleIfTrue(ratingView, isNotOnAir);
            ViewBindingsKt.setVisibleIfTrue(subtitleView, isNotOnAir);

            TextView textView = subtitleView;
            // The next_release_at string is passed with startsAt to setFormattedDate for
            // subtitleView.
            java.lang.String nextReleaseString = textView.getResources().getString(R.string.next_release_at);

            ViewBindingsKt.setFormattedDate(textView, startsAt, nextReleaseString);

            TextViewBindingAdapter.setText(titleView, teacherName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending = false;

        synchronized (this)  {
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this)  {
            // This assigns rather than ORs, so the -1 from the constructor and any pending bit 1
            // become 2. executeBindings() handles bit 2 like bit 1, so an item change is not lost.
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, java.lang.Object component, int fieldId) {
        // No observable local fields exist, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void setItem(UpcomingEpisode item) {
        // item is written before bit 1 is set under the lock, so a pass that sees the flag also
        // sees this item.
        this.item = item;

        synchronized (this)  {
            dirtyFlags |= ((long) 1);
        }

        // 68 matches the id that setVariable() accepts.
        notifyPropertyChanged(68);
        requestRebind();
    }

    static {
        SparseIntArray sparse = new android.util.SparseIntArray();
        sparse.put(R.id.card, 15);
        sparse.put(R.id.content_layout, 16);
        sparse.put(R.id.duration_view, 17);
        sparse.put(R.id.space, 18);

        viewIndices = sparse;
    }

    // Variables by their BR ids (the ids the setters notify)
    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        // Only id 68 is accepted; the value is cast to UpcomingEpisode and routed through
        // setItem().
        if (variableId == 68) {
            setItem((UpcomingEpisode) variable);
            return true;
        }
        return false;
    }
}
