/*
 * Maps each check-screen and report action to an AnalyticsEvents call chosen by the check kind, so
 * callers pass a CheckType kind code and this class picks the event variant. Every method first
 * compares checkType with the literal 1, which equals CHECK_BEFORE_COURSE, then
 * CHECK_AFTER_COURSE, in most methods CHECK_AFTER_LESSON, and in some CHECK_REMEDY_LESSON,
 * stopping at the first match. A kind a method does not list records nothing and raises no error.
 * The methods hold no state, so they can be called in any order with any Context.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import android.content.Context;

import com.syverex.la.framework.analytics.AnalyticsEvents;

public class UmengAnalysis {
    /**
     * Logs a question switch for kinds 1, 3 and 2; CHECK_REMEDY_LESSON (4) and any other value log
     * nothing.
     */
    public static void checkInfoChange(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestSwitchQuestions(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizSwitchQuestions(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAftertestSwitchQuestions(context);
                }
            }
        }
    }

    /**
     * Logs quitting the answer screen only for kinds 1 and 3; checkInfoBack(ctx,
     * CHECK_AFTER_LESSON) fails both tests and does nothing.
     */
    public static void checkInfoBack(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestClickQuitanswer(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizClickQuitAnswer(context);
            }
        }
    }

    /**
     * Logs opening the answer sheet for kinds 1, 3 and 2, not for remedy checks.
     */
    public static void checkInfoCard(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestClickAnswersheet(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizClickAnswersheet(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAftertestClickAnswersheet(context);
                }
            }
        }
    }


    /**
     * Logs a submit tap for all four kinds; for example checkType 4 fails the 1, 3 and 2 tests and
     * reaches trackRemedialClickSubmit.
     */
    public static void checkInfoCommit(Context context,int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestClickSubmit(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizClickSubmit(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAftertestClickSubmit(context);
                } else {
                    if (CheckType.CHECK_REMEDY_LESSON == checkType) {
                        AnalyticsEvents.trackRemedialClickSubmit(context);
                    }
                }
            }
        }
    }

    /**
     * Each branch calls a CancelQuit event method, covering kinds 1, 3 and 2; remedy checks log
     * nothing.
     */
    public static void checkInfoDlgOk(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestCancelQuitanswer(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizCancelQuitAnswer(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAftertestCancelQuitanswer(context);
                }
            }
        }
    }

    /**
     * Each branch calls a SureQuit event method, again covering kinds 1, 3 and 2 and skipping
     * remedy checks.
     */
    public static void checkInfoDlgCancel(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestSureQuitanswer(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizSureQuitAnswer(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAftertestSureQuitanswer(context);
                }
            }
        }
    }

    /**
     * Logs a successful submit for all four kinds, with the same branch order as checkInfoCommit,
     * so a tap and its success are logged for the same kinds.
     */
    public static void checkInfoCommitSuccess(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPretestSubmitOK(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizSubmitOK(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAftertestSubmitOK(context);
                } else {
                    if (CheckType.CHECK_REMEDY_LESSON == checkType) {
                        AnalyticsEvents.trackRemedialSubmitOK(context);
                    }
                }
            }
        }
    }

    /**
     * Logs an answer-sheet click for kinds 1 and 3 only; after-lesson and remedy checks log
     * nothing.
     */
    public static void checkCardIndex(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPreAnswersheetClick(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterAnswersheetClick(context);
            }
        }
    }

    /**
     * Logs the answer-sheet back action for kinds 1 and 3 only; kinds 2 and 4 log nothing.
     */
    public static void checkCardBack(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPreAnswersheetBack(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterAnswersheetBack(context);
            }
        }
    }

    /**
     * Logs confirming submit from the answer sheet for kinds 1, 3 and 2; kind 2 uses
     * trackAfterAnswersheetSuresubmit, whose name differs from kind 3's method only in letter
     * case.
     */
    public static void checkCardCommit(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPreAnswersheetSuresubmit(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterAnswersheetSureSubmit(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterAnswersheetSuresubmit(context);
                }
            }
        }
    }

    /**
     * Logs a successful answer-sheet submit for kinds 1, 3 and 2, with no event for remedy checks,
     * unlike checkInfoCommitSuccess.
     */
    public static void checkCardCommitSuccess(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPreAnswersheetSubmitOK(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterQuizAnswersheetSubmitOK(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterAnswersheetSubmitOK(context);
                }
            }
        }
    }

    /**
     * Logs a report share tap for all four kinds, the same coverage as checkInfoCommit.
     */
    public static void checkReportShare(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickshare(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterReportClickshare(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickshare(context);
                } else {
                    if (CheckType.CHECK_REMEDY_LESSON == checkType) {
                        AnalyticsEvents.trackRemedialReportClickshare(context);
                    }
                }
            }
        }
    }

    /**
     * Logs opening the answer analysis from the report for kinds 1, 3 and 2; remedy reports log
     * nothing.
     */
    public static void checkReportAnalysis(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickanswer(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterReportClickAnswer(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickanswer(context);
                }
            }
        }
    }

    /**
     * Logs the continue-learning tap on the report for all four kinds.
     */
    public static void checkReportContinueLearn(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClicklearn(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {
                AnalyticsEvents.trackAfterReportClickLearn(context);
            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClicklearn(context);
                } else {
                    if (CheckType.CHECK_REMEDY_LESSON == checkType) {
                        AnalyticsEvents.trackRemedialReportClickLearn(context);
                    }
                }
            }
        }
    }

    /**
     * First of seven share-channel methods that log only kinds 1 and 2: CHECK_AFTER_COURSE (3)
     * matches an empty branch and 4 matches nothing, so both record nothing.
     */
    public static void checkReportWbShareSuccess(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportWbshareOK(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportWbshareOK(context);
                }
            }
        }
    }

    /**
     * Same shape as checkReportWbShareSuccess: kind 1 and kind 2 each get their own event, and
     * kind 3 hits an empty branch.
     */
    public static void checkReportQqZone(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickQzoneshare(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickQzoneshare(context);
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 only; an after-course report records no event through this method.
     */
    public static void checkReportQqFriend(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickQqshare(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickQqshare(context);
                }
            }
        }
    }

    /**
     * Success counterpart of checkReportQqFriend with the same coverage: kinds 1 and 2 log, kind 3
     * and others do not.
     */
    public static void checkReportQqFriendSuccess(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportQqshareOK(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportQqshareOK(context);
                }
            }
        }
    }

    /**
     * Calls the ClickWbshare events, the tap counterparts of the WbshareOK events in
     * checkReportWbShareSuccess; kinds 1 and 2 only.
     */
    public static void checkReportSina(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickWbshare(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickWbshare(context);
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 log the ClickCircleshare events; kind 3 enters the empty branch and logs
     * nothing.
     */
    public static void checkReportWxCircle(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickCircleshare(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickCircleshare(context);
                }
            }
        }
    }

    /**
     * Last share-channel method; kinds 1 and 2 log the ClickWxshare events, and every other value
     * logs nothing.
     */
    public static void checkReportWxFriend(Context context, int checkType) {
        if (1 == checkType) {
            AnalyticsEvents.trackPrereportClickWxshare(context);
        } else {
            if (CheckType.CHECK_AFTER_COURSE == checkType) {

            } else {
                if (CheckType.CHECK_AFTER_LESSON == checkType) {
                    AnalyticsEvents.trackAfterreportClickWxshare(context);
                }
            }
        }
    }


}
