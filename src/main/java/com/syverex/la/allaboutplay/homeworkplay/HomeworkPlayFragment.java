package com.syverex.la.allaboutplay.homeworkplay;

import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;

/**
 * Player of the homework screen: the trainer player (in-video quizzes, comments) with the
 * homework module's presenters.
 */
public class HomeworkPlayFragment extends TrainerPlayFragment {
}
