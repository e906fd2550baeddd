package f.a.a.a.cart

interface CartObserver {
}
