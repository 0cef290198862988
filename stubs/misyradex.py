#!/usr/bin/env python3
"""Stand-in of the MiSyradex portal's REST API (see README), as 001_esb's MiSyradexResource calls it.

POST /updateClaim, /updateDispute (InvoiceClaimEBSResponse: EBS's answer on a claim's creation or
cancellation, or on a dispute's approval or rejection) and /updateReclamo (InvoiceClaimDisputeResponse:
a dispute's first approvers or its workflow error). Each is checked, kept, and applied to the portal's
view of the claim; the answer is a JSON map. For tries and tests:
  GET /received[?claimId=N]  what was received, in order ([{"operation", "body"}...])
  GET /claims/<claimId>      the claim as the portal now sees it (status, description, disputes)
Usage: python3 misyradex.py [port]   (default 9082, binds 127.0.0.1)
"""
import json
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

OPERATIONS = ("updateClaim", "updateDispute", "updateReclamo")
STATUSES = ("OK", "ERROR")
lock = threading.Lock()
received = []   # {"operation", "body"} in arrival order
claims = {}     # claimId -> {"claimId", "status", "description", "disputes": {disputeId: {...}}}


def check(operation, body):
    """The error text of a body the portal would refuse, or None."""
    if not isinstance(body, dict) or not isinstance(body.get("claimId"), int):
        return "claimId (number) is required"
    if body.get("status") is not None and body["status"] not in STATUSES:
        return "status must be OK or ERROR"
    if operation == "updateReclamo":
        if not isinstance(body.get("disputeId"), int):
            return "disputeId (number) is required"
        return None
    for dispute in body.get("disputes") or []:
        if not isinstance(dispute, dict) or not isinstance(dispute.get("disputeId"), int):
            return "each dispute needs a disputeId (number)"
        if dispute.get("status") not in STATUSES:
            return "each dispute needs status OK or ERROR"
    return None


def apply(operation, body):
    """Applies an accepted update to the claim it names; returns how many disputes it touched."""
    claim = claims.setdefault(body["claimId"], {"claimId": body["claimId"], "disputes": {}})
    if operation == "updateReclamo":
        entries = [body]
    else:
        entries = body.get("disputes") or []
        if not entries:  # a HEADER update: claim-level status and description
            claim["status"], claim["description"] = body.get("status"), body.get("description")
            claim["lastOperation"] = operation
            return 0
    for entry in entries:
        dispute = claim["disputes"].setdefault(str(entry["disputeId"]), {"disputeId": entry["disputeId"]})
        for key in ("status", "description", "disputeType"):
            if entry.get(key) is not None:
                dispute[key] = entry[key]
        if entry.get("approver"):
            dispute["approvers"] = [{"mail": entry["approver"], "approvalLevel": 1}]
        if entry.get("approvers"):
            dispute["approvers"] = entry["approvers"]
        dispute["lastOperation"] = operation
    return len(entries)


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, data):
        payload = json.dumps(data).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_POST(self):
        operation = urlparse(self.path).path.strip("/")
        if operation not in OPERATIONS:
            return self.reply(404, {"result": "ERROR", "message": "unknown operation " + operation})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"null")
        except ValueError:
            return self.reply(400, {"result": "ERROR", "message": "body is not JSON"})
        error = check(operation, body)
        if error:
            return self.reply(400, {"result": "ERROR", "message": error})
        with lock:
            received.append({"operation": operation, "body": body})
            touched = apply(operation, body)
        self.reply(200, {"result": "OK", "operation": operation, "claimId": body["claimId"],
                         "disputes": touched})

    def do_GET(self):
        url = urlparse(self.path)
        parts = url.path.strip("/").split("/")
        with lock:
            if parts == ["received"]:
                claim_id = parse_qs(url.query).get("claimId", [None])[0]
                return self.reply(200, [r for r in received
                                        if claim_id is None or str(r["body"]["claimId"]) == claim_id])
            if len(parts) == 2 and parts[0] == "claims" and parts[1].isdigit() and int(parts[1]) in claims:
                return self.reply(200, claims[int(parts[1])])
        self.reply(404, {"result": "ERROR", "message": "not found"})

    def log_message(self, fmt, *args):
        sys.stderr.write("misyradex: " + fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 9082
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
