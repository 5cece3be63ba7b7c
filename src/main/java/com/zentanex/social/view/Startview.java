package com.zentanex.social.view;

import com.zentanex.social.bean.Startbean;

/** Receives the splash configuration. */
public interface Startview {
  void loadData(Startbean startbean);
}
