package com.zentanex.social.view;

import com.zentanex.social.bean.Fansbean;
import com.zentanex.social.bean.Yzmfbean;

/** Shows a follow list, or the reason it could not be had. */
public interface Fansview {
  void showFans(Fansbean bean);

  void showFailure(Yzmfbean bean);
}
