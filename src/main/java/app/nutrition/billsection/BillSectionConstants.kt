package app.nutrition.billsection

// Rebind payload that shows the bill section's progress bar.
class BillSectionConstants
