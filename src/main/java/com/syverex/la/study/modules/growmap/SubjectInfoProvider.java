/*
 * Gives a subject's book info for a list position.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.study.modules.growmap.bean.SubjectBookInfo;

public interface SubjectInfoProvider {
  SubjectBookInfo getSubjectInfo(int position);
}
