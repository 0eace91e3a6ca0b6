/*
 * Exposes one shared Logger from Log2, inherited as a constant by implementers.
 */
package com.syverex.la.english.common;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface EnglishLogHolder {

    Logger logger = Log2.getLogger("com.valvotro.opencourseenglish", "english");
}
