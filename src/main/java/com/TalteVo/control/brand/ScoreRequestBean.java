package com.TalteVo.control.brand;

/** The five review scores sent as the evaluate_types JSON of /api/evaluates/add. */
public class ScoreRequestBean {
    private float brands;
    private float face;
    private float per;
    private float tech;
    private float mass;

    public void setBrands(float brands) { this.brands = brands; }
    public void setFace(float face) { this.face = face; }
    public void setPer(float per) { this.per = per; }
    public void setTech(float tech) { this.tech = tech; }
    public void setMass(float mass) { this.mass = mass; }
}
