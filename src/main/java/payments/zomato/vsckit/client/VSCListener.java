package payments.zomato.vsckit.client;

import payments.zomato.vsckit.models.EnrollmentData;
import payments.zomato.vsckit.models.InitEnrollmentData;

/**
 * Groups two callback contracts: InitListener gets onStart and then an InitEnrollmentData once
 * initialized, and EnrollmentListener gets an EnrollmentData, an error message, or a dismissal.
 */
public interface VSCListener {

    public interface InitListener {

        void onStart();

        void onInitialized(InitEnrollmentData enrollmentData);
    }

    public interface EnrollmentListener {

        void onEnrolled(EnrollmentData enrollmentData);

        void onError(String errorMessage);

        void onDismissed();
    }
}
