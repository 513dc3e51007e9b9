/*
 * Binds each view field of UserDetailFragment to its view in the inflated layout, and later clears
 * those references again. inject looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the target. reset sets the same
 * twenty-two fields back to null. inject has to run before the fragment reads any of these fields,
 * which UserDetailFragment ensures by calling ButterKnife.inject in onCreateView ahead of initView
 * and setListener.
 */
package com.galletor.app.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galletor.app.R;
import com.galletor.app.view.CircleImageView;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.CommonRuleInputView;

public class UserDetailFragment$$ViewInjector
{
  /**
   * findRequiredView throws rather than returning null when source has no view with the id, and
   * the quoted description names the field in that error. Adding a field to the fragment therefore
   * needs a matching id in the layout and a line here. The casts throw ClassCastException if the
   * layout puts a different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final UserDetailFragment target, Object source)
  {
    // line1 and itemLine are declared as plain View in the fragment, so they are stored without a
    // cast.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.userIconIv = ((CircleImageView) finder.findRequiredView(source, R.id.user_icon_iv, "field 'userIconIv'"));
    target.moreIv = ((ImageView) finder.findRequiredView(source, R.id.more_iv, "field 'moreIv'"));
    target.userIconLayout = ((LinearLayout) finder.findRequiredView(source, R.id.user_icon_layout, "field 'userIconLayout'"));
    target.itemLine = finder.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.nickNameCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.nick_name_civ, "field 'nickNameCiv'"));
    target.trueNameCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.true_name_civ, "field 'trueNameCiv'"));
    target.idcardCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.idcard_civ, "field 'idcardCiv'"));
    target.tabMenuRg = ((RadioGroup) finder.findRequiredView(source, R.id.tab_menu_rg, "field 'tabMenuRg'"));
    target.connectCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.connect_civ, "field 'connectCiv'"));
    target.connectTelCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.connect_tel_civ, "field 'connectTelCiv'"));
    target.phoneCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.phone_civ, "field 'phoneCiv'"));
    target.emailCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.email_civ, "field 'emailCiv'"));
    target.weixinCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.weixin_civ, "field 'weixinCiv'"));
    target.qqCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.qq_civ, "field 'qqCiv'"));
    target.addressCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.address_civ, "field 'addressCiv'"));
    target.birthdayCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.birthday_civ, "field 'birthdayCiv'"));
    target.signatureCiv = ((CommonRuleInputView) finder.findRequiredView(source, R.id.signature_civ, "field 'signatureCiv'"));
    target.saveBtn = ((Button) finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'"));
    target.maleRb = ((RadioButton) finder.findRequiredView(source, R.id.male_rb, "field 'maleRb'"));
    target.femaleRb = ((RadioButton) finder.findRequiredView(source, R.id.female_rb, "field 'femaleRb'"));
    target.cardtypeCv = ((CommonItemView) finder.findRequiredView(source, R.id.cardtype_cv, "field 'cardtypeCv'"));
  }

  /**
   * Nulls exactly the fields inject assigned, so the fragment keeps no references into a destroyed
   * view hierarchy. UserDetailFragment reaches this through ButterKnife.reset in onDestroyView,
   * and any field added to inject must be cleared here too.
   */
  public static void reset(UserDetailFragment target)
  {
    target.line1 = null;
    target.userIconIv = null;
    target.moreIv = null;
    target.userIconLayout = null;
    target.itemLine = null;
    target.nickNameCiv = null;
    target.trueNameCiv = null;
    target.idcardCiv = null;
    target.tabMenuRg = null;
    target.connectCiv = null;
    target.connectTelCiv = null;
    target.phoneCiv = null;
    target.emailCiv = null;
    target.weixinCiv = null;
    target.qqCiv = null;
    target.addressCiv = null;
    target.birthdayCiv = null;
    target.signatureCiv = null;
    target.saveBtn = null;
    target.maleRb = null;
    target.femaleRb = null;
    target.cardtypeCv = null;
  }

}
