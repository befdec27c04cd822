/*
 * Robolectric tests that put the app's custom widgets in a plain Activity and check only what a
 * user or listener would see: the code field's events, the edit field's length limit and clear
 * tap, the toast text, the banner's tap positions, tags built from an adapter, a divider colour
 * and the skeleton's restore. Each test builds its own Activity and widget, so no state passes
 * between tests. Tests whose widgets post work idle the main looper before they assert.
 */
package com.renrorex.ims.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renrorex.ims.Finger;
import com.renrorex.ims.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The widgets' rules: code entry, the clear button and length limit, and the toasts. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void codeEditTextReportsCompleteOnlyAtItsLength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CodeEditText code = new CodeEditText(activity);
        // A four-character filter cuts "123456" to "1234", so the second setText reaches the
        // field's full length while "12" stays short of it.
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        List<String> events = new ArrayList<>();
        code.setInputListener(new CodeEditText.InputListener() {
            @Override
            public void onInputComplete(String input) {
                events.add("complete " + input);
            }

            @Override
            public void onInputChanged(String input) {
                events.add("changed " + input);
            }
        });
        code.setText("12");
        code.setText("123456");
        // At full length only the completion is reported, with no changed event for "1234"; the
        // shorter "12" gives only a changed event.
        assertEquals("[changed 12, complete 1234]", events.toString());
    }

    @Test
    public void clearEditTextLimitsLengthAndClearsOnItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText edit = new ClearEditText(activity);
        activity.setContentView(edit);
        // A limit of 3 cuts "abcdef" to "abc"; the next steps show that a negative limit lets all
        // six characters through.
        edit.setTextLen(3);
        edit.setText("abcdef");
        assertEquals("abc", edit.getText().toString());
        edit.setTextLen(-1);
        edit.setText("abcdef");
        assertEquals("abcdef", edit.getText().toString());

        // Focus, a 400 by 80 layout and an idle main looper come first, so the view is focused,
        // sized and has run its posted work before the tap; the ACTION_UP at x 395 lands 5 pixels
        // inside the right edge, where the clear button is expected.
        edit.requestFocus();
        edit.layout(0, 0, 400, 80);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 40, 0));
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void toastUtilsShowsTheMessageFromAnyCall() {
        // No context is passed; idling the main looper runs anything the call posted before the
        // latest toast is read.
        ToastUtils.showError("no route");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no route", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerTapReportsTheImageShownCountedFromOneAsTheScreensIndexTheirLists() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerViewPager banner = new BannerViewPager(activity);
        activity.setContentView(banner);
        // Three images, with a copy of the last in front and a copy of the first behind, give five
        // pages: page 0 copies image 3, pages 1 to 3 are the real images, and page 4 copies image
        // 1.
        banner.setData(Arrays.asList(R.drawable.ic_account, R.drawable.ic_add_black, R.drawable.ic_account_about));
        List<Integer> taps = new ArrayList<>();
        banner.setOnPicClickedListener(taps::add);
        ViewPager pager = banner.findViewById(R.id.banner_viewpager_content);
        // the last real image, then the copies of the first (where the timer moves on from the
        // last) and of the last in front
        for (int page : new int[] {3, 4, 0}) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            // The pager also keeps neighbouring pages as children, so the test taps only the child
            // whose left edge equals the scroll offset, which is the page on screen.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    Finger.tap(pager.getChildAt(i));
                }
            }
        }
        // Page 3 gives 3, page 4 (the copy of the first) gives 1, and page 0 (the copy of the
        // last) gives 3.
        assertEquals("[3, 1, 3]", taps.toString());
    }

    @Test
    public void tagsFlowLayoutBuildsOneTagPerItemFromItsXmlItemLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, because the test needs only the TagsFlowLayout inside it.
        View header = LayoutInflater.from(activity).inflate(R.layout.location_header_layout, null);
        TagsFlowLayout tags = header.findViewById(R.id.hotCityTag);
        BaseTagAdapter<String> adapter = new BaseTagAdapter<String>(new ArrayList<>(Arrays.asList("Paris", "Rome"))) {
            @Override
            public void bindView(TagViewHolder holder, String name, int position) {
                holder.setText(R.id.tv_name, name);
            }
        };
        tags.setAdapter(adapter);
        assertEquals(2, tags.getChildCount());
        assertEquals("Rome", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // setData replaces the tags instead of adding to them, so two tags become one.
        adapter.setData(Arrays.asList("Oslo"));
        assertEquals(1, tags.getChildCount());
    }

    @Test
    public void labelSelectionViewBuiltWithAStyleDrawsItsDividerInTheDividerColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built through the three-argument constructor with null attributes and style 0, the view
        // must still give its divider the colour E6E8EB.
        CommonLabelSelectionView label = new CommonLabelSelectionView(activity, null, 0);
        assertEquals(Color.parseColor("#E6E8EB"), ((ColorDrawable) label.getDividerBottom().getBackground()).getColor());
    }

    @Test
    public void skeletonShownAgainAfterAResetPutsTheViewBackOnHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        LinearLayout source = new LinearLayout(activity);
        parent.addView(source);
        activity.setContentView(parent);
        SkeletonBuilder skeleton = new SkeletonBuilder(activity, source).setLayout(R.layout.item_skeleton_lan);
        skeleton.show();
        // Idling 100 ms of main-looper time lets anything that show posts run before hide is
        // called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        skeleton.hide();
        assertSame(source, parent.getChildAt(0));
        // After reset, a second show and hide must again put the source back at index 0 of its
        // parent.
        skeleton.reset();
        skeleton.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        skeleton.hide();
        assertSame(source, parent.getChildAt(0));
    }
}
