#!/usr/bin/env python3
"""Build step that Maven runs at generate-sources, from the project folder.

Unpacks the AARs that maven-dependency-plugin copied to target/aar/main and target/aar/test, puts
their classes in target/classes (test-only ones in target/test-classes), runs Debian's aapt over
the app's and the libraries' resources to make R and target/resources.ap_, and writes the file
through which Robolectric finds them."""
import glob
import os
import re
import subprocess
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.abspath("src/main/AndroidManifest.xml")


def unpack(aar, classes):
    """Unzips one AAR beside it and its jars into classes; returns the folder."""
    folder = aar[:-len(".aar")]
    with zipfile.ZipFile(aar) as archive:
        archive.extractall(folder)
    for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as archive:
                archive.extractall(classes, [n for n in archive.namelist() if not n.startswith("META-INF")])
    return folder


def main():
    res, packages = ["src/main/res"], []
    main_aars = sorted(glob.glob("target/aar/main/*.aar"))
    for aar in main_aars:
        folder = unpack(aar, "target/classes")
        if os.path.isdir(os.path.join(folder, "res")):
            res.append(os.path.join(folder, "res"))
            # aapt (v1) reads no <id name="x"/>, aapt2's form of an id.
            for values in glob.glob(os.path.join(folder, "res", "values*", "*.xml")):
                with open(values, encoding="utf-8") as f:
                    text = f.read()
                with open(values, "w", encoding="utf-8") as f:
                    f.write(re.sub(r"<id name=", '<item type="id" name=', text))
        r_txt = os.path.join(folder, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    names = {os.path.basename(a) for a in main_aars}
    for aar in sorted(glob.glob("target/aar/test/*.aar")):
        if os.path.basename(aar) not in names:
            unpack(aar, "target/test-classes")

    os.makedirs("target/generated-sources/r", exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-I", FRAMEWORK, "-J", "target/generated-sources/r", "-F", "target/resources.ap_"]
    for folder in res:
        command += ["-S", folder]
    if packages:
        command += ["--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)

    os.makedirs("target/test-classes/com/android/tools", exist_ok=True)
    with open("target/test-classes/com/android/tools/test_config.properties", "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.abspath("target/resources.ap_"))
        f.write("android_custom_package=com.jalvoza.learningkids2\n")


if __name__ == "__main__":
    main()
