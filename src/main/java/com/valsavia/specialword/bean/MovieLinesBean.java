/*
 * Holds one MOVIE_LINES_BEAN row: a movie name and a lines string. MovieLinesBeanDao fills in its
 * id after insert.
 */
package com.valsavia.specialword.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 电影台词
 */
@Entity
public class MovieLinesBean {

    @Id(autoincrement = true)
    private Long id;
    private String movieName;
    private String lines;

    /**
     * Arguments are in column order, matching how MovieLinesBeanDao.readEntity builds beans from a
     * cursor. The empty constructor leaves every field null.
     */
    public MovieLinesBean(Long id, String movieName, String lines) {
        this.id = id;
        this.movieName = movieName;
        this.lines = lines;
    }

    public MovieLinesBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMovieName() {
        return this.movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getLines() {
        return this.lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }
}
