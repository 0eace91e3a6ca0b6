/*
 * Payload holding the list of answer analysis entries, with a plain getter and setter. The setter
 * stores the given list reference itself.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class AnswerAnalysisData extends SerializableMapper{
	private ArrayList<AnswerAnalysisEntity>	questionList;

	public ArrayList<AnswerAnalysisEntity> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(ArrayList<AnswerAnalysisEntity> questionList) {
		this.questionList = questionList;
	}
	
}
