package x9.a.h.paymentinstruments

import app.payment.providers.BankInstrumentMapper
import app.payment.providers.BankPaymentProvider
import app.payment.providers.CardPaymentProvider
import app.payment.providers.DefaultPaymentProvider
import app.payment.providers.NetBankingProvider
import app.payment.providers.PayOnDeliveryProvider
import app.payment.providers.PaymentInstrumentProvider
import app.payment.providers.SubtypeProvider
import app.payment.providers.UpiProvider
import app.payment.providers.VelsaRenProvider
import app.payment.providers.WalletProvider

/**
 * One object for every payment method: each provider interface is served by the handler passed in
 * its position, and the handlers stay reachable by name for callers that want one directly.
 */
class PaymentInstrumentRouter(
    val cardHandler: CardPaymentProvider,
    val bankHandler: BankPaymentProvider,
    val bankTransferHandler: BankInstrumentMapper,
    val walletHandler: WalletProvider,
    val upiHandler: UpiProvider,
    val velsaRenHandler: VelsaRenProvider,
    val genericHandler: SubtypeProvider,
    val creditHandler: NetBankingProvider,
    val defaultHandler: DefaultPaymentProvider,
    val zeroAmountHandler: PaymentInstrumentProvider,
    val payOnDeliveryHandler: PayOnDeliveryProvider
) : CardPaymentProvider by cardHandler,
    BankPaymentProvider by bankHandler,
    BankInstrumentMapper by bankTransferHandler,
    WalletProvider by walletHandler,
    UpiProvider by upiHandler,
    VelsaRenProvider by velsaRenHandler,
    SubtypeProvider by genericHandler,
    NetBankingProvider by creditHandler,
    DefaultPaymentProvider by defaultHandler,
    PaymentInstrumentProvider by zeroAmountHandler,
    PayOnDeliveryProvider by payOnDeliveryHandler
