/*
 * Receives a section's remote, disk-store and local-cache progress, in that order.
 */
package com.syverex.la.coursedetails.progress;

public interface ProgressObserver {
  void onChanged(PageSet serverProgress, PageSet localProgress, PageSet playerProgress);
}
