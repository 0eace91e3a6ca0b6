/*
 * Holds one logger for the camera package, tagged with the app and a "camera" category.
 */
package com.syverex.la.camera;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface CameraLogHolder {

  Logger LOG = Log2.getLogger("com.valvotro.opencoursecamera", "camera");

}
