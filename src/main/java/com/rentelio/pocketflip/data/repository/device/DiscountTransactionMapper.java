/*
 * Shared stateless mapper used by getDeviceTransaction. Through
 * DeviceRepository.toDeviceTransaction, it turns a TransactionResponse into a
 * DeviceTransactionMerged that pairs the response's device and transaction, with no local caching.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.network.dto.TransactionResponse;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;

final class DiscountTransactionMapper implements rx.functions.Func1<TransactionResponse, DeviceTransactionMerged> {

  private static final DiscountTransactionMapper instance = new DiscountTransactionMapper();

  private DiscountTransactionMapper() {
  }

  public static rx.functions.Func1<TransactionResponse, DeviceTransactionMerged> getInstance() {
    return instance;
  }

  @Override public DeviceTransactionMerged call(TransactionResponse transactionResponse) {
    return DeviceRepository.toDeviceTransaction(transactionResponse);
  }
}
