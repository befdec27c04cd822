/*
 * Fills each row of a channel list from a ChannelInfo: the channel number, a score, three metrics
 * read as aid, ath and agd, and a progress bar whose drawable is chosen from four by threshold
 * rules on those metrics. A flag picks either the item's normal getters or its alternate getters,
 * and both paths apply identical rules. setUseAlternateValues flips the flag and rebinds every
 * row, so the choice covers the whole list at once.
 */
package com.renrorex.ims.activity.tool.signal;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SignalAdapter extends BaseQuickAdapter<ChannelInfo, BaseViewHolder> {

  /**
   * When true, convert reads the getAlternate values instead of the normal ones; false by default.
   */
  private boolean useAlternateValues = false;

  /**
   * Passes the row layout resource used for every item.
   */
  public SignalAdapter() {
    super(2131493518);
  }

  /**
   * Loads four drawables on each bind and gives them the current bar's bounds, so the drawable
   * that replaces it starts with the same size.
   */
  @Override
  protected void convert(BaseViewHolder helper, ChannelInfo item) {
    TextView tvChannel = helper.getView(2131299535);
    TextView tvScore = helper.getView(2131299786);
    ProgressBar pbScore = helper.getView(2131298428);
    TextView tvAid = helper.getView(2131299840);
    TextView tvAth = helper.getView(2131299877);
    TextView tvAgd = helper.getView(2131299768);

    // The "" prefix turns the value into text; if the getter returns an int, passing it straight
    // to setText would look it up as a string resource id.
    tvChannel.setText("" + item.getChannel());

    Drawable drawable1 = mContext.getResources().getDrawable(2131230975);
    Drawable drawable2 = mContext.getResources().getDrawable(2131230976);
    Drawable drawable3 = mContext.getResources().getDrawable(2131230974);
    Drawable drawable4 = mContext.getResources().getDrawable(2131230973);
    drawable1.setBounds(pbScore.getProgressDrawable().getBounds());
    drawable2.setBounds(pbScore.getProgressDrawable().getBounds());
    drawable3.setBounds(pbScore.getProgressDrawable().getBounds());
    drawable4.setBounds(pbScore.getProgressDrawable().getBounds());
    // Alternate branch; its rules match the normal branch below, value for value.
    if (useAlternateValues) {
      tvScore.setText("" + item.getAlternateScore());
      tvAid.setText("" + item.getAlternateAid());
      tvAth.setText("" + item.getAlternateAth());
      tvAgd.setText("" + item.getAlternateAgd());

      if (item.getAlternateScore() == 0) {
        pbScore.setProgressDrawable(drawable4);
      } else {
        // If agd goes above 9, ath above 18 or aid above 50, the bar gets drawable1, for example
        // agd 12.
        if (item.getAlternateAgd() <= 9 && item.getAlternateAth() <= 18 && item.getAlternateAid() <= 50) {
          if (item.getAlternateAgd() > 4 && item.getAlternateAth() > 9 && item.getAlternateAid() > 20) {
            pbScore.setProgressDrawable(drawable1);
          } else if ((item.getAlternateAgd() >= 5 && item.getAlternateAgd() <= 9) || (item.getAlternateAth() >= 9 && item.getAlternateAth() <= 18) || (item.getAlternateAid() >= 20 && item.getAlternateAid() <= 50)) {
            pbScore.setProgressDrawable(drawable2);
          } else if ((item.getAlternateAgd() >= 3 && item.getAlternateAgd() <= 5) && (item.getAlternateAth() >= 5 && item.getAlternateAth() <= 9) && (item.getAlternateAid() >= 10 && item.getAlternateAid() <= 20)) {
            pbScore.setProgressDrawable(drawable2);
          } else if ((item.getAlternateAgd() >= 1 && item.getAlternateAgd() <= 5) || (item.getAlternateAth() >= 1 && item.getAlternateAth() <= 9)
              || (item.getAlternateAid() >= 1 && item.getAlternateAid() <= 20)) {
            pbScore.setProgressDrawable(drawable3);
          } else if ((item.getAlternateAgd() >= 1 && item.getAlternateAgd() <= 3) && (item.getAlternateAth() >= 1 && item.getAlternateAth() <= 5) && (item.getAlternateAid() >= 1 && item.getAlternateAid() <= 10)) {
            pbScore.setProgressDrawable(drawable3);
          } else {
            pbScore.setProgressDrawable(drawable3);
          }
        } else {
          pbScore.setProgressDrawable(drawable1);
        }
      }
      //分数为0时，进度显示1
      pbScore.setProgress(item.getAlternateScore() == 0 ? 1 : item.getAlternateProgress());
    } else {
      tvScore.setText("" + item.getScore());
      tvAid.setText("" + item.getAid());
      tvAth.setText("" + item.getAth());
      tvAgd.setText("" + item.getAgd());

      if (item.getScore() == 0) {
        pbScore.setProgressDrawable(drawable4);
      } else {
        // The same caps: agd above 9, ath above 18 or aid above 50 gives drawable1.
        if (item.getAgd() <= 9 && item.getAth() <= 18 && item.getAid() <= 50) {
          if (item.getAgd() > 4 && item.getAth() > 9 && item.getAid() > 20) {
            pbScore.setProgressDrawable(drawable1);
          } else if ((item.getAgd() >= 5 && item.getAgd() <= 9) || (item.getAth() >= 9 && item.getAth() <= 18) || (item.getAid() >= 20 && item.getAid() <= 50)) {
            pbScore.setProgressDrawable(drawable2);
          } else if ((item.getAgd() >= 3 && item.getAgd() <= 5) && (item.getAth() >= 5 && item.getAth() <= 9) && (item.getAid() >= 10 && item.getAid() <= 20)) {
            pbScore.setProgressDrawable(drawable2);
          } else if ((item.getAgd() >= 1 && item.getAgd() <= 5) || (item.getAth() >= 1 && item.getAth() <= 9)
              || (item.getAid() >= 1 && item.getAid() <= 20)) {
            pbScore.setProgressDrawable(drawable3);
          } else if ((item.getAgd() >= 1 && item.getAgd() <= 3) && (item.getAth() >= 1 && item.getAth() <= 5) && (item.getAid() >= 1 && item.getAid() <= 10)) {
            pbScore.setProgressDrawable(drawable3);
          } else {
            pbScore.setProgressDrawable(drawable3);
          }
        } else {
          pbScore.setProgressDrawable(drawable1);
        }
      }
      //分数为0时，进度显示1
      pbScore.setProgress(item.getScore() == 0 ? 1 : item.getProgress());
    }
  }

  /**
   * Rebinds every visible row, because convert reads the flag on each bind.
   */
  public void setUseAlternateValues(boolean useAlternateValues) {
    this.useAlternateValues = useAlternateValues;
    notifyDataSetChanged();
  }
}
