/*
 * Holds one particle amount as a BigDecimal, read and replaced whole.
 */
package com.zaltavex.qdc_merger.core.interfaces;

import java.math.BigDecimal;

public interface IManaParticleStorage {
	void setAmount(BigDecimal amount);
	BigDecimal getAmount();
}
