/*
 * Gson-mapped reply envelope holding a success flag, an optional ticket result and an optional
 * failure detail; each nested type gives value equality over its mapped fields.
 */
package app.helpcenter

import com.google.gson.annotations.SerializedName

class ContactUsEnvelope {

	@SerializedName("success")
	private var success = false

	@SerializedName("result")
	private var result: TicketResult? = null

	@SerializedName("failure")
	private var failure: ApiFailure? = null

	/**
	 * Two results are equal exactly when their ticketId strings match, both null included;
	 * hashCode uses ticketId alone, a null one hashing to 0, so it agrees with equals.
	 */
	class TicketResult {
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is TicketResult) return false
            if (ticketId != o.ticketId) return false

			return true
		}

		override fun hashCode(): Int {
			return ticketId.hashCode()
		}

		@SerializedName("ticketId")
		private var ticketId: String? = null

		override fun toString(): String {
			return "Result(ticketID=$ticketId)"
		}
	}
	class ApiFailure {
		@SerializedName("code")
		private var code = 0

		@SerializedName("title")
		private var title: String? = null

		@SerializedName("message")
		private var message: String? = null

		@SerializedName("description")
		private var description: String? = null

		/**
		 * A JSON array of field names; equality compares the two lists element by element in
		 * order.
		 */
		@SerializedName("incorrect_fields")
		private var incorrectFields: List<String>? = null

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ApiFailure) return false

			if (code != other.code) return false
            if (title != other.title) return false
            if (message != other.message) return false
            if (description != other.description) return false
            if (incorrectFields != other.incorrectFields) return false

			return true
		}

		/**
		 * Folds the fields in declaration order with the 31 multiplier, null fields counting 0, so
		 * equal failures hash alike; code 5 with all else null gives 5·31⁴ = 4617605.
		 */
		override fun hashCode(): Int {
			var result = code
			result = 31 * result + (title?.hashCode() ?: 0)
			result = 31 * result + (message?.hashCode() ?: 0)
			result = 31 * result + (description?.hashCode() ?: 0)
			result = 31 * result + (incorrectFields?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "Failure(code=$code, title=$title, message=$message, description=$description, fields=$incorrectFields)"
		}
	}
}
