/*
 * Holds three nullable Double amounts with value-based equality and a multi-line text form. Fluent
 * methods let trxCreditLimit and overallCreditLimit be set in a chain, while creditAvailable has
 * only a plain setter.
 */
package ar.com.syradex.esb.model;

import java.util.Objects;

public class CustomerCreditLimits {

  private Double trxCreditLimit = null;
  private Double overallCreditLimit = null;
  private Double creditAvailable = null;

  /**
   * Returns this so calls chain, e.g. new
   * CustomerCreditLimits().trxCreditLimit(100.0).overallCreditLimit(500.0).
   */
  public CustomerCreditLimits trxCreditLimit(Double trxCreditLimit) {
    this.trxCreditLimit = trxCreditLimit;
    return this;
  }

   public Double getTrxCreditLimit() {
    return trxCreditLimit;
  }

  public void setTrxCreditLimit(Double trxCreditLimit) {
    this.trxCreditLimit = trxCreditLimit;
  }

  public CustomerCreditLimits overallCreditLimit(Double overallCreditLimit) {
    this.overallCreditLimit = overallCreditLimit;
    return this;
  }

   public Double getOverallCreditLimit() {
    return overallCreditLimit;
  }

  public void setOverallCreditLimit(Double overallCreditLimit) {
    this.overallCreditLimit = overallCreditLimit;
  }

  public Double getCreditAvailable() {
    return creditAvailable;
  }

  public void setCreditAvailable(Double creditAvailable) {
    this.creditAvailable = creditAvailable;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof makes an instance unequal to any subclass
    // instance, even when the amounts are the same.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerCreditLimits customerCreditLimits = (CustomerCreditLimits) o;
    // Objects.equals defers to Double.equals, so two nulls match, NaN equals NaN, and 0.0 differs
    // from -0.0.
    return Objects.equals(this.trxCreditLimit, customerCreditLimits.trxCreditLimit) &&
        Objects.equals(this.overallCreditLimit, customerCreditLimits.overallCreditLimit) &&
        Objects.equals(this.creditAvailable, customerCreditLimits.creditAvailable);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(trxCreditLimit, overallCreditLimit, creditAvailable);
  }


  /**
   * Example: with trxCreditLimit 1500.0 and the others unset, the braces enclose "trxCreditLimit:
   * 1500.0", "overallCreditLimit: null" and "creditAvailable: null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerCreditLimits {\n");
    
    sb.append("    trxCreditLimit: ").append(toIndentedString(trxCreditLimit)).append("\n");
    sb.append("    overallCreditLimit: ").append(toIndentedString(overallCreditLimit)).append("\n");
    sb.append("    creditAvailable: ").append(toIndentedString(creditAvailable)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A Double's text has no line breaks, so for these fields the replace leaves the value as it
    // is.
    return o.toString().replace("\n", "\n    ");
  }
}
