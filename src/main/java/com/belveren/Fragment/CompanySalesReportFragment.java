package com.belveren.Fragment;

import com.belveren.BaseFragment;

/**
 * Report detail for the company's sales. The reports screen creates it but never shows it, so it
 * has no content of its own.
 */
public class CompanySalesReportFragment extends BaseFragment {
}
