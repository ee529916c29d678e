/*
 * Keeps the three theme tabs of a ThemeGalleryFragment in step with its radio group. The checked
 * tab's label turns to the main light colour and the other two turn grey, and the theme grid is
 * filtered by the matching type. The owner must be attached to an activity, since each colour is
 * resolved through it.
 */
package app.ui.main;

import com.calvofen.colorpuzzle.R;
import com.kyle.radiogrouplib.NestedRadioGroup;

public class RadioCheckListener implements NestedRadioGroup.OnCheckedChangeListener {
    public final ThemeGalleryFragment owner;
    public RadioCheckListener(ThemeGalleryFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void onCheckedChanged(NestedRadioGroup nestedRadioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_free: {
                owner.tabFreeText.setTextColor(owner.getActivity().getColor(R.color.main_color_light));
                owner.tabCoinText.setTextColor(owner.getActivity().getColor(R.color.text_gray_content));
                owner.tabVipText.setTextColor(owner.getActivity().getColor(R.color.text_gray_content));
                // Type 0 keeps every theme, type 1 keeps only fee 2, and type 2 keeps any fee
                // other than 0 and 2.
                ThemeGalleryFragment.filterThemes(owner, 0);
                break;
            }
            case R.id.rb_coin: {
                owner.tabFreeText.setTextColor(owner.getActivity().getColor(R.color.text_gray_content));
                owner.tabCoinText.setTextColor(owner.getActivity().getColor(R.color.main_color_light));
                owner.tabVipText.setTextColor(owner.getActivity().getColor(R.color.text_gray_content));
                ThemeGalleryFragment.filterThemes(owner, 1);
                break;
            }
            case R.id.rb_vip: {
                owner.tabFreeText.setTextColor(owner.getActivity().getColor(R.color.text_gray_content));
                owner.tabCoinText.setTextColor(owner.getActivity().getColor(R.color.text_gray_content));
                owner.tabVipText.setTextColor(owner.getActivity().getColor(R.color.main_color_light));
                ThemeGalleryFragment.filterThemes(owner, 2);
                break;
            }
            // Any other id changes neither the colours nor the filter.
            default:
        }
    }
}
