/*
 * Pairs one commentRatings object with one comments object into a serializable holder, set and
 * read through plain accessors.
 */
package com.cytalia.myo2o.entity.goods.comments;

import java.io.Serializable;

public class data implements Serializable{

	private static final long serialVersionUID = 5070933171701057589L;
	/**
	 * Both fields have package access and start as null until set, either directly or through the
	 * setters.
	 */
	commentRatings commentRatings;
	com.cytalia.myo2o.entity.goods.comments.comments comments;
	
	public commentRatings getCommentRatings() {
		return commentRatings;
	}

	public com.cytalia.myo2o.entity.goods.comments.comments getComments() {
		return comments;
	}

	public void setCommentRatings(commentRatings commentRatings) {
		this.commentRatings = commentRatings;
	}

	public void setComments(com.cytalia.myo2o.entity.goods.comments.comments comments) {
		this.comments = comments;
	}

}
